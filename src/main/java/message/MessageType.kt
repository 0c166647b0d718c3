package message

/**
 * Kind of a toast message; BaseView.showToast picks the toast background from it.
 */
enum class MessageType {
    /**
     * DEFAULT is the plain kind, for messages that are neither success nor error.
     */
    DEFAULT,
    SUCCESS,
    ERROR
}

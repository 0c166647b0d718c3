package com.torvira.baarnet.data.remote.call

/**
 * A failed call as the screens show it: a title, the server's message, the field errors of a
 * validation answer and an icon. It is a Throwable so that paging sources can hand it to
 * LoadState.Error.
 */
class ApiError(
    val type: ErrorType,
    val title: String,
    message: String?,
    val code: Int,
    icon: Int?,
    validationErrors: Map<String, List<String>?>? = null
) : Exception(message) {

    /**
     * The same text as message, kept under its own name.
     */
    val serverMessage: String? = message

    val img: Int? = icon

    /**
     * Null unless the answer was a validation failure; a field's list may also be null.
     */
    val fieldErrors: Map<String, List<String>?>? = validationErrors

    enum class ErrorType { INTERNET, SERVER, BAD_REQUEST, AUTH, NOT_FOUND }
}

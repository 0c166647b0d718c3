package enums

/**
 * Status of an order, with the number the server uses for it in order lists and order details.
 */
enum class OrderStatus(val key: Int) {
    /**
     * Keys are the server's numbers, not ordinals; compare and look up by key.
     */
    RETURNED(5),
    SUCCESS(7),
    CARGO_ANNOUNCEMENT(733)
}

package enums

/**
 * Steps of a delivery as the driver reports them, with the number the server uses for each in the
 * order's delivery statuses.
 */
enum class DeliveryEvent(val key: Int) {
    /**
     * Keys are the server's numbers, not ordinals, and they have gaps; map by key.
     */
    DRIVER_GOING_TO_ORIGIN(2),
    LOAD_WAS_UNLOADED(11),
    DELIVERED_CARGO_TO_ORIGIN(19)
}

package app.model

import com.google.gson.annotations.SerializedName

/**
 * The order's status (number) and the driver's position, with the trip's statuses newest first.
 */
data class GetDriverStatusResponse(
    @SerializedName("order_status")
    val number: Int,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("delivery_statuses")
    val deliveryStatuses: List<DeliveriesStatus>
)

package app.model

import com.google.gson.annotations.SerializedName

/**
 * The driver's position and rating (number) with the trip's statuses, newest first.
 */
data class GetDriverStatusResponse(
    @SerializedName("number")
    val number: Int,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("delivery_statuses")
    val deliveryStatuses: List<DeliveriesStatus>
)

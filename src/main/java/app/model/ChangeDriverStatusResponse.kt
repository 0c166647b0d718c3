/*
 * Gson maps the JSON object's snake_case keys onto these non-null fields through the field-level
 * SerializedName annotations.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChangeDriverStatusResponse(

    @field:SerializedName("delivery_statuses")
    val deliveryStatuses: String,

    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("order_delivery_status")
    val orderDeliveryStatus: Int,

    @field:SerializedName("order_delivery_time")
    val orderDeliveryTime: Int
)

/*
 * Holds one delivery status entry read from JSON, with Gson mapping each annotated key, such as
 * orders_, onto its property.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Time appears three ways: hmTime and showTime as text, and time as an Int.
 */
data class DeliveriesStatus(
    @SerializedName("hm_time")
    val hmTime: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("orders_")
    val orders: Int,
    @SerializedName("show_time")
    val showTime: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_text")
    val statusText: String,
    @SerializedName("time")
    val time: Int
)

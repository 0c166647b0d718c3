/*
 * Gson maps one transaction JSON object onto this class through its SerializedName keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * amount is a Long, orderId is Any so it takes any JSON type, and refId is the only nullable
 * field. discounts and users read the keys discounts_ and users_.
 */
data class Transaction(
    @SerializedName("admin_id")
    val adminId: Int,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("discounts_")
    val discounts: Int,
    @SerializedName("hm_time")
    val hmTime: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("order_id")
    val orderId: Any,
    @SerializedName("ref_id")
    val refId: String?,
    @SerializedName("show_time")
    val showTime: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("time")
    val time: Int,
    @SerializedName("token")
    val token: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("users_")
    val users: Int
)

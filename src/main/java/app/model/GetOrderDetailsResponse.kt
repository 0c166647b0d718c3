/*
 * Gson shape of the order-details answer: one order under "order".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetOrderDetailsResponse(
    @SerializedName("order")
    val order: Order
)

package app.model

import com.google.gson.annotations.SerializedName

/**
 * A page of orders; an empty list ends the paging.
 */
data class GetOrdersResponse(
    @SerializedName("orders")
    val orders: List<Order>
)

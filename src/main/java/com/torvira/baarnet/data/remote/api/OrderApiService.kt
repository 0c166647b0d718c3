/*
 * Declares the Retrofit calls for orders: pricing, creating, paying, cancelling, deleting and
 * reordering, plus listing, details, delivery status and the receipt PDF. Most calls name an order
 * by a String orderId in the path. Creation takes a typed NewOrderRequest, while pricing and
 * payment take free-form Gson JsonObject bodies. Every call returns a nullable Response around
 * BaseServerResponse, so callers check for null and success before reading data.
 */
package com.torvira.baarnet.data.remote.api

import app.model.AddNewOrderResponse
import app.model.BaseServerResponse
import app.model.CalculatePrice
import app.model.GetDriverStatusResponse
import app.model.GetOrderDetailsResponse
import app.model.GetOrdersResponse
import app.model.NewOrderRequest
import app.model.Order
import app.model.OrderPdf
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * addNewOrder and reorder both return AddNewOrderResponse, and getOrders and getScheduledOrders
 * share GetOrdersResponse. Cancel, payment and delete return BaseServerResponse<Any>, so they
 * carry no typed data. getOrders puts both index and status in the path. The orders/{id} path is
 * used three ways: GET for details, PUT for payment and DELETE for deletion.
 */
interface OrderApiService {

    // Add new order
    @POST("api/v1/orders")
    suspend fun addNewOrder(
        @Body newOrderRequest: NewOrderRequest,
    ): Response<BaseServerResponse<AddNewOrderResponse>>?

    // Calculate price
    @POST("api/v1/map/price")
    suspend fun calculateOrderPrice(
        @Body jsonObject: JsonObject,
    ): Response<BaseServerResponse<CalculatePrice>>?
    // Cancel order
    @POST("api/v1/orders/cancel/{orderId}")
    suspend fun cancelOrder(
        @Path("orderId") orderId: String,
    ): Response<BaseServerResponse<Any>>?

    // Update order's payment
    @PUT("api/v1/orders/{orderId}")
    suspend fun orderPayment(
        @Path("orderId") orderId: String,
        @Body jsonObject: JsonObject,
    ): Response<BaseServerResponse<Any>>?

    // Delete order
    @DELETE("api/v1/orders/{orderId}")
    suspend fun deleteOrder(
        @Path("orderId") orderId: String,
    ): Response<BaseServerResponse<Any>>?

    // Send (re-order)
    @POST("api/v1/orders/reorder/{orderId}")
    suspend fun reorder(
        @Path("orderId") orderId: String,
    ): Response<BaseServerResponse<AddNewOrderResponse>>?

    // Get all orders
    @GET("api/v1/orders/{index}/{status}")
    suspend fun getOrders(
        @Path("index") index: Int,
        @Path("status") status: String,
    ): Response<BaseServerResponse<GetOrdersResponse>>?

    // Get order's details
    @GET("api/v1/orders/{id}")
    suspend fun getOrderById(
        @Path("id") id: String,
    ): Response<BaseServerResponse<GetOrderDetailsResponse>>?

    // Get scheduled orders from the given index
    @GET("api/v1/orders/scheduled/processing/{index}")
    suspend fun getScheduledOrders(
        @Path("index") index: Int,
    ): Response<BaseServerResponse<GetOrdersResponse>>?

    // Check delivery status by order id (Order object)
    @GET("api/v1/orders/get_property/{orderId}/deliveries_")
    suspend fun checkOrderDelivery(
        @Path("orderId") orderId: String,
    ): Response<BaseServerResponse<Order>>?

    // Print order's receipt
    @GET("api/v1/orders/print_order/{orderId}")
    suspend fun printOrder(
        @Path("orderId") orderId: String,
    ): Response<BaseServerResponse<OrderPdf>>?

    // Get orders delivery info by using order id
    @GET("api/v1/orders/current/delivery/info/{orderId}")
    suspend fun getDriverStatus(
        @Path("orderId") orderId: String,
    ): Response<BaseServerResponse<GetDriverStatusResponse>>?

}

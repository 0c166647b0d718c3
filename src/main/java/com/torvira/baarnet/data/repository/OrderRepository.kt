/*
 * Exposes order operations by forwarding each request to OrderApiService, wrapping single calls in
 * safeCallRemote inherited from Call. Requests that need a body build a Gson JsonObject before the
 * call, while the rest pass the order id straight through. The two list methods instead return a
 * Paging flow whose pages are fetched by a lambda over apiService.
 */
package com.torvira.baarnet.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.google.gson.JsonObject
import com.torvira.baarnet.data.pagingSource.OrderPagingSource
import com.torvira.baarnet.data.remote.api.OrderApiService
import com.torvira.baarnet.data.remote.call.Call
import javax.inject.Inject
import app.model.NewOrderRequest

class OrderRepository @Inject constructor(
    private val apiService: OrderApiService,
) : Call() {

    fun addNewOrder(newOrderRequest: NewOrderRequest) = safeCallRemote {
        apiService.addNewOrder(newOrderRequest)
    }

    fun calculateOrderPrice(
        orderId: String? = null,
        origin: String? = null,
        destination: JsonObject? = null,
        hasInsurance: Int? = null,
        hasReturn: Int? = null,
        price: Long? = null,
        vehicleType: String?=null,
        packageType: String?=null
    ) = safeCallRemote {
        // Every key is added even when its argument is null; Gson stores a null as JsonNull, so
        // the body holds explicit nulls rather than leaving fields out.
        val body = JsonObject().apply {
            addProperty("order", orderId)
            addProperty("origin", origin)
            addProperty("has_insurance", hasInsurance)
            addProperty("has_return", hasReturn)
            addProperty("price", price)
            addProperty("vehicle_type", vehicleType)
            addProperty("package_type", packageType)
            add("destination", destination)
        }
        apiService.calculateOrderPrice(body)
    }

    fun cancelOrder(orderId: String) = safeCallRemote {
        apiService.cancelOrder(orderId)
    }

    fun checkOrderDelivery(orderId: String) = safeCallRemote {
        apiService.checkOrderDelivery(orderId)
    }

    fun deleteOrder(orderId: String) = safeCallRemote {
        apiService.deleteOrder(orderId)
    }

    fun getDriverStatus(orderId: String) = safeCallRemote {
        apiService.getDriverStatus(orderId)
    }

    fun getOrderDetails(id: String) = safeCallRemote {
        apiService.getOrderById(id)
    }

    /**
     * Loads 10 items per page, the first load included, with no placeholders, and requests more
     * when within one item of the loaded end; each time the factory runs it builds a fresh
     * OrderPagingSource whose lambda passes the page and status to getOrders.
     */
    fun getOrders(status: String) = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 1,
            enablePlaceholders = false,
            initialLoadSize = 10
        ),
        pagingSourceFactory = {
            OrderPagingSource(this@OrderRepository) { page ->
                apiService.getOrders(page, status)
            }
        }
    ).flow

    fun submitPayment(orderId: String, paymentType: Int) =
        safeCallRemote {
            // The payment type goes in the JSON body, while the order id is passed to orderPayment
            // as a separate argument.
            val body = JsonObject().apply {
                addProperty("payment_type", paymentType)
            }
            apiService.orderPayment(orderId, body)
        }

    /**
     * Uses the same paging settings as getOrders, but the lambda passes only the page.
     */
    fun getScheduledOrders() = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 1,
            enablePlaceholders = false,
            initialLoadSize = 10
        ),
        pagingSourceFactory = {
            OrderPagingSource(this@OrderRepository) { page ->
                apiService.getScheduledOrders(page)
            }
        }
    ).flow

    fun getOrderPdf(orderId: String) = safeCallRemote {
        apiService.printOrder(orderId)
    }

    fun reorder(orderId: String) = safeCallRemote {
        apiService.reorder(orderId)
    }

}

/*
 * Backs an order details screen. It forwards order price, details, PDF and driver rating requests
 * to the order and driver repositories as flows of Result. It reports analytics events to
 * YandexMetrica, each tagged with the stored user mobile. It also reads and writes boolean flags
 * in the preference store.
 */
package com.torvira.baarnet.viewModel.order

import androidx.lifecycle.ViewModel
import app.model.BaseServerResponse
import app.model.CalculatePrice
import app.model.DriverScoreResult
import app.model.GetOrderDetailsResponse
import app.model.OrderPdf
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.DriverRepository
import com.torvira.baarnet.data.repository.OrderRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
    private val driverRepository: DriverRepository,
    private val dataStoreRepository: PreferenceStore
) : ViewModel() {

    /**
     * These hold screen state only; no method in this class reads or writes them, so their values
     * are set and used by the UI.
     */
    var orderId = ""
    var comment = ""
    var orderStatus = ""
    var firstRun = false

    /**
     * Delegates to calculateOrderPrice, so each collection asks the repository to calculate the
     * price for the given order id.
     */
    fun getOrderInfo(orderId: String): Flow<Result<BaseServerResponse<CalculatePrice>>> =
        orderRepo.calculateOrderPrice(orderId = orderId)

    /**
     * The mobile is interpolated as it is into a JSON string. If no mobile is stored, the payload
     * becomes {"mobile" : "null"}. The two event methods below build their payloads the same way.
     */
    suspend fun setDisplayBillEvent() {
        val mobile = dataStoreRepository.getString("user_mobile")
        YandexMetrica.reportEvent("displayBillOfLadingEvent", "{\"mobile\" : \"$mobile\"}")
    }

    suspend fun setDisplaySignatureEvent() {
        val mobile = dataStoreRepository.getString("user_mobile")
        YandexMetrica.reportEvent("displayReceiverSignatureEvent", "{\"mobile\" : \"$mobile\"}")
    }

    suspend fun setRatingEvent() {
        val mobile = dataStoreRepository.getString("user_mobile")
        YandexMetrica.reportEvent("ratingEvent", "{\"mobile\" : \"$mobile\"}")
    }

    /**
     * A missing key counts as a first run, so this returns true until setBooleanPreference stores
     * a value under the same key.
     */
    suspend fun getFirstRun(key: String) = dataStoreRepository.getBoolean(key) ?: true

    suspend fun setBooleanPreference(key: String, value: Boolean) {
        dataStoreRepository.putBoolean(key, value)
    }

    /**
     * Returns the whole order details response for the id; picking the driver location out of it
     * is left to the collector.
     */
    fun getDriverLocation(id: String): Flow<Result<BaseServerResponse<GetOrderDetailsResponse>>> =
        orderRepo.getOrderDetails(id)

    /**
     * The status is taken from the order PDF request, and the OrderPdf payload is returned whole.
     */
    fun getOrderStatusFlow(orderId: String): Flow<Result<BaseServerResponse<OrderPdf>>> =
        orderRepo.getOrderPdf(orderId)

    /**
     * Score and comment are passed straight to the driver repository; no range or emptiness check
     * happens here.
     */
    fun submitRating(
        orderId: String,
        score: Int,
        comment: String
    ): Flow<Result<BaseServerResponse<DriverScoreResult>>> =
        driverRepository.sendDriverScore(orderId, score, comment)
}

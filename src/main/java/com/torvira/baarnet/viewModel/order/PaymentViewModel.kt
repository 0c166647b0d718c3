/*
 * Supports the payment screen: it fetches an order's calculated price, submits the chosen payment
 * type and reports a payment analytics event. Both network methods return the repository's Flow
 * without collecting it, and the event reads the stored "user_mobile" value first.
 */
package com.torvira.baarnet.viewModel.order

import androidx.lifecycle.ViewModel
import app.model.BaseServerResponse
import app.model.CalculatePrice
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.OrderRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
    private val dataStoreRepository: PreferenceStore
) : ViewModel() {

    // ================= Regular Properties =================
    var amount: Long = 0
    /**
     * Plain mutable fields that the screen sets and reads; no method here updates them.
     */
    var paymentMethod = ""
    var paymentCode = ""

    // ================= Functions =================
    fun fetchPaymentDetails(orderId: String): Flow<Result<BaseServerResponse<CalculatePrice>>> {
        // Same price call as the tracking screen's fetchOrderInfo.
        return orderRepo.calculateOrderPrice(orderId = orderId)
    }

    fun submitPayment(orderId: String, paymentType: Int): Flow<Result<BaseServerResponse<Any>>> {
        // paymentType goes to the repository as an Int code.
        return orderRepo.submitPayment(orderId, paymentType)
    }

    suspend fun setPaymentEvent() {
        val mobile = dataStoreRepository.getString("user_mobile")
        // The mobile value is put into the JSON text without escaping.
        YandexMetrica.reportEvent("paymentEvent", "{\"mobile\" : \"$mobile\"}")
    }
}

package com.torvira.baarnet.viewModel.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.model.BaseServerResponse
import app.model.MessageEvent
import app.model.Order
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.OrderRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import com.torvira.baarnet.util.asFlow
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Serves the order lists of the home tabs and the service report: paged orders by status, the
 * scheduled and in-progress orders, cancel and delete. The refresh flags are raised by the push
 * events posted on the EventBus; each screen resets the flags it acts on.
 */
@HiltViewModel
class OrderListViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
    private val dataStoreRepository: PreferenceStore
) : ViewModel() {

    // ================= Current orders flags =================
    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> get() = _refreshing
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> get() = _loading
    private val _error = MutableStateFlow(false)
    val error: StateFlow<Boolean> get() = _error
    private val _paid = MutableStateFlow(false)
    val paid: StateFlow<Boolean> get() = _paid

    // ================= Cargo board / service report flags =================
    private val _cargoRefresh = MutableStateFlow(false)
    private val _reportRefresh = MutableStateFlow(false)

    // ================= Archive flags =================
    private val _orderCanceled = MutableStateFlow(false)
    private val _orderReviewed = MutableStateFlow(false)

    /**
     * Scheduled and in-progress orders. Each collection starts a new load, so collecting it again
     * reloads the list.
     */
    val pagingData: Flow<PagingData<Order>> = orderRepo.getScheduledOrders()

    /**
     * Collection starts at construction and runs in viewModelScope, so it stops when the ViewModel
     * is cleared.
     */
    init {
        observeEvent()
    }

    // Raises the flags of the lists that an order event changes.
    private fun observeEvent() {
        // Runs for the whole life of the ViewModel, so events that arrive while no screen is
        // collecting still raise the flags.
        viewModelScope.launch {
            EventBus.getDefault().asFlow<MessageEvent>().collect {
                // Other messages are ignored; the strings must match the message of the
                // MessageEvent posted.
                when (it.message) {
                    "order_accepted" -> {
                        // A StateFlow emits only on change, so a flag still true from an earlier
                        // event gives no new emission until a screen sets it back to false.
                        _refreshing.value = true
                        _cargoRefresh.value = true
                    }
                    "order_enabled" -> _refreshing.value = true
                    "driver_status_changed" -> _loading.value = true
                    "order_canceled" -> {
                        _error.value = true
                        _orderCanceled.value = true
                    }
                    "order_finished" -> {
                        _paid.value = true
                        _orderReviewed.value = true
                        _reportRefresh.value = true
                    }
                    "cargo_announcement_registered" -> _cargoRefresh.value = true
                }
            }
        }
    }

    /**
     * Orders whose status is in [status], a comma-separated list of status keys ("5,7").
     */
    fun getOrders(status: String): Flow<PagingData<Order>> = orderRepo.getOrders(status)

    fun cancelOrder(orderId: String): Flow<Result<BaseServerResponse<Any>>> =
        orderRepo.cancelOrder(orderId)

    fun deleteOrder(orderId: String): Flow<Result<BaseServerResponse<Any>>> =
        orderRepo.deleteOrder(orderId)

    /**
     * Asks the current orders list to load again.
     */
    suspend fun loadOrders() {
        // Setting true while it is already true emits nothing; the list reloads only if its
        // observer reset the flag.
        _loading.value = true
    }

    fun setRefreshing(value: Boolean) {
        _refreshing.value = value
    }

    fun setLoading(value: Boolean) {
        _loading.value = value
    }

    fun setError(value: Boolean) {
        _error.value = value
    }

    fun setPaid(value: Boolean) {
        _paid.value = value
    }

    /**
     * The cargo board refresh flag, raised by order_accepted and cargo_announcement_registered.
     */
    fun eventBus(): StateFlow<Boolean> = _cargoRefresh

    fun setRefreshFlag(value: Boolean) {
        _cargoRefresh.value = value
    }

    /**
     * The service report refresh flag, raised by order_finished.
     */
    fun refreshEvent(): StateFlow<Boolean> = _reportRefresh

    fun setRefreshEvent(value: Boolean) {
        _reportRefresh.value = value
    }

    /**
     * Raised by order_canceled, together with error.
     */
    fun isOrderCanceled(): StateFlow<Boolean> = _orderCanceled

    fun setOrderCanceled(value: Boolean) {
        _orderCanceled.value = value
    }

    /**
     * Raised by order_finished, together with paid and the report flag.
     */
    fun isOrderReviewed(): StateFlow<Boolean> = _orderReviewed

    fun setOrderReviewed(value: Boolean) {
        _orderReviewed.value = value
    }

    /**
     * Reports that a finished order was opened again in the invoice screen to be ordered anew.
     */
    suspend fun onInvoiceOpened() {
        val mobile = dataStoreRepository.getString("user_mobile")
        // The event attributes are a JSON object string with the stored mobile number.
        YandexMetrica.reportEvent("reorderEvent", "{\"mobile\" : \"$mobile\"}")
    }
}

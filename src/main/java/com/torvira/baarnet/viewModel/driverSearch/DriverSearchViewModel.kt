/*
 * Backs the wait for a driver after an order is placed. It forwards order creation, cancellation,
 * detail and reorder calls to OrderRepository as flows, stores the searching order id and try
 * counter in PreferenceStore, and exposes an accepted flag as a StateFlow. The flag is set by an
 * EventBus subscription started in init, so it is live as soon as the view model exists and ends
 * with viewModelScope.
 */
package com.torvira.baarnet.viewModel.driverSearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.OrderRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import com.torvira.baarnet.util.asFlow

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.model.AddNewOrderResponse
import app.model.BaseServerResponse
import app.model.MessageEvent
import app.model.NewOrderRequest
import app.model.Order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

@HiltViewModel
class DriverSearchViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
    private val dataStoreRepository: PreferenceStore,
) : ViewModel() {


    var orderId = ""
    var orderRequest = NewOrderRequest()
    val maxTries = 180
    var triesCount = 1

    /**
     * The mutable flow is private and the public one is read-only, so updateAccepted is the only
     * way the flag changes.
     */
    private val mutableAccepted = MutableStateFlow(false)
    val accepted : StateFlow<Boolean> = mutableAccepted

    var eventJob: Job? = null


    /**
     * observeEvent runs once here; calling it again would start a second collector.
     */
    init {
        observeEvent()
    }

    // Listens on the event bus and flags the order as accepted when the matching event arrives.
    fun observeEvent() {
        viewModelScope.launch {
            val events = EventBus.getDefault().asFlow<MessageEvent>()
            events.collect {
                // Only the exact message "order_accepted" sets the flag; other events are ignored,
                // and nothing here sets it back to false.
                if (it.message == "order_accepted"){
                    updateAccepted(true)
                }
            }
        }
    }

    fun createOrder(newOrderRequest: NewOrderRequest): Flow<Result<BaseServerResponse<AddNewOrderResponse>>> =
        orderRepo.addNewOrder(newOrderRequest)

    fun cancelOrder(orderId: String): Flow<Result<BaseServerResponse<Any>>> =
        orderRepo.cancelOrder(orderId)

    fun fetchOrderDetails(orderId: String): Flow<Result<BaseServerResponse<Order>>> =
        orderRepo.checkOrderDelivery(orderId)

    /**
     * The id and the counter are written as two separate calls, id first.
     */
    suspend fun saveSearchInfo(orderId: String, triesCount: Int) {
        dataStoreRepository.putString("searching_order_id", orderId)
        dataStoreRepository.putInt("tries_count", triesCount)
    }

    suspend fun loadTriesCount():Int{

        // Yields 0 when no count was saved, whereas the triesCount field starts at 1.
        return dataStoreRepository.getInt("tries_count") ?: 0;
    }

    /**
     * Delegates to the repository's reorder call for the given order id.
     */
    fun trackOrder(orderId: String): Flow<Result<BaseServerResponse<AddNewOrderResponse>>> = orderRepo.reorder(orderId)


    fun updateAccepted(accepted :Boolean){
        mutableAccepted.value = accepted
    }
}

/*
 * Holds the state of an order being built and priced, and passes order requests to the repository.
 * Screens push values in through the setters. Most values sit in private MutableStateFlows that
 * are exposed read-only, while the address and description fields are plain vars. The stop list
 * kept for pricing is separate from the address flow and is turned into JSON by toStopsJson.
 * Network calls return the repository's flows unchanged. Analytics events read the stored mobile
 * number before reporting.
 */
package com.torvira.baarnet.viewModel.invoice

import androidx.lifecycle.ViewModel
import app.model.AddNewOrderResponse
import app.model.Address
import app.model.BaseServerResponse
import app.model.CalculatePrice
import app.model.GetOrderDetailsResponse
import app.model.GiftCard
import app.model.NewOrderDetails
import app.model.NewOrderRequest
import com.google.gson.JsonObject
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.OrderRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hilt builds this view model with the order repository and the preference store. Both are
 * injected, so nothing here creates them.
 */
@HiltViewModel
class InvoiceViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
    private val dataStoreRepository: PreferenceStore
) : ViewModel() {
    /**
     * Starts at 1000000 until setPrice replaces it.
     */
    private val _price: MutableStateFlow<Long> = MutableStateFlow(1000000L)
    val price: StateFlow<Long> get() = _price
    /**
     * Assigned in init to the base-cost flow, so each setBaseCost call shows up here.
     */
    var orderCost: StateFlow<Int>

    /**
     * The first address of the list is the origin; originLatLng is its "lat,lng" text, as the
     * price request takes it.
     */
    var origin: Address = Address()
    var originLatLng = ""
    var destination = ""

    /**
     * Filled only by setDestinations and read by toStopsJson. Changes to addressesFlow are not
     * copied into it.
     */
    var stops: List<Address> = listOf()
    var selectedAddress: Address = Address()

    private val _addressesState: MutableStateFlow<List<Address>> = MutableStateFlow(emptyList())
    val addressesFlow: StateFlow<List<Address>> get() = _addressesState

    private val _vehicleTypeState: MutableStateFlow<String> = MutableStateFlow("")
    val vehicleTypeFlow: StateFlow<String> get() = _vehicleTypeState

    private val _packageTypeState: MutableStateFlow<String> = MutableStateFlow("")
    val packageTypeFlow: StateFlow<String> get() = _packageTypeState

    private val _baseCostState: MutableStateFlow<Int> = MutableStateFlow(0)

    private val _returnCostState: MutableStateFlow<Int> = MutableStateFlow(0)
    var returnCostFlow: StateFlow<Int>
    private val _insuranceCostState: MutableStateFlow<Int> = MutableStateFlow(0)
    var insuranceCostFlow: StateFlow<Int>

    private val _workerCountState: MutableStateFlow<String> = MutableStateFlow("")
    val workerCountFlow: StateFlow<String> get() = _workerCountState

    private val _scheduledOnState: MutableStateFlow<String> = MutableStateFlow("")
    val scheduledOnFlow: StateFlow<String> get() = _scheduledOnState

    private val giftCardState = MutableStateFlow<GiftCard?>(null)
    val giftCard: StateFlow<GiftCard?> get() = giftCardState

    /**
     * The cost of the order: the order cost plus 10 %, or the whole order cost when a gift card is
     * selected.
     */
    private val _finalCostState: MutableStateFlow<Int> = MutableStateFlow(0)
    val finalCostFlow: StateFlow<Int> get() = _finalCostState

    /**
     * What is left to pay once the gift card is spent; below zero when the card is worth more than
     * the order. Without a card it equals the final cost.
     */
    private val _remainingCostState: MutableStateFlow<Int> = MutableStateFlow(0)
    val remainingCostFlow: StateFlow<Int> get() = _remainingCostState

    /**
     * The placeholder number shown while a price is being calculated; 0 when none is running.
     */
    private val _randomCostState: MutableStateFlow<Int> = MutableStateFlow(0)
    val randomCostFlow: StateFlow<Int> get() = _randomCostState

    var minAddresses = 2
    var maxAddresses = 3

    var description = ""

    var orderDetails = NewOrderDetails()
    var orderRequest = NewOrderRequest()

    var canLoad = false

    fun setPrice(newPrice: Long) {
        _price.value = newPrice
    }

    /**
     * Points the three var flows at their private backing states. Code that reassigns those vars
     * later cuts them off from their setters.
     */
    init {
        orderCost = _baseCostState
        returnCostFlow = _returnCostState
        insuranceCostFlow = _insuranceCostState
    }

    fun setBaseCost(cost: Int) {
        _baseCostState.value = cost
    }

    fun setInsuranceCost(cost: Int) {
        _insuranceCostState.value = cost
    }

    fun setReturnCost(cost: Int) {
        _returnCostState.value = cost
    }

    fun setDestinations(addresses: List<Address>) {
        stops = addresses
    }

    fun setOriginLocation(location: String) {
        originLatLng = location
    }

    /**
     * The remaining cost is worked out once, from the gift card held at the time of the call. A
     * card of 60000 against a cost of 50000 gives -10000, and no card gives 50000. A later
     * setGiftCard does not recompute it, so set the card first.
     */
    fun setFinalCost(cost: Int) {
        _finalCostState.value = cost
        _remainingCostState.value = cost - (giftCardState.value?.amount ?: 0)
    }

    /**
     * Overwrites the remaining cost from setFinalCost without checking it against the card.
     */
    fun setRemainingCost(cost: Int) {
        _remainingCostState.value = cost
    }

    fun setRandomCost(cost: Int) {
        _randomCostState.value = cost
    }

    fun hasRandomCost(): Boolean = _randomCostState.value != 0


    /**
     * Builds a new list so the StateFlow receives a different value and emits it, instead of a
     * list changed in place.
     */
    fun addAddress(newAddress: Address) {
        _addressesState.value = _addressesState.value.toMutableList().apply { add(newAddress) }
    }

    /**
     * Removes only the first equal entry. When none matches, the list stays equal to the old one
     * and the StateFlow does not emit.
     */
    fun removeAddress(address: Address) {
        _addressesState.value = _addressesState.value.toMutableList().apply { remove(address) }
    }

    /**
     * The index must already exist in the list; otherwise the assignment throws
     * IndexOutOfBoundsException. The icon is set on the passed Address object itself.
     */
    fun updateAddressAt(address: Address, index: Int) {
        val stateValue = _addressesState.value.toMutableList()
        address.icon = when (index) {
            0 -> R.drawable.ic_location_blue
            // With exactly two addresses, the second one gets the orange pin. With three
            // addresses, index 1 gets ic_destination_1 instead.
            1 -> if (_addressesState.value.size == 2) R.drawable.ic_location_orange else R.drawable.ic_destination_1
            2 -> R.drawable.ic_destination_2
            3 -> R.drawable.ic_destination_3
            4, 5 -> R.drawable.ic_destination_4
            else -> R.drawable.ic_location_blue
        }
        stateValue[index] = address
        _addressesState.value = stateValue
    }

    fun setVehicleType(vehicleType: String) {
        _vehicleTypeState.value = vehicleType
    }

    fun setPackageType(packageType: String) {
        _packageTypeState.value = packageType
    }

    fun setWorkerCount(workerCount: String) {
        _workerCountState.value = workerCount
    }

    fun setScheduledOn(scheduledOn: String) {
        _scheduledOnState.value = scheduledOn
    }

    // Maps each stop's index to its "lat,lng" text
    fun toStopsJson(): JsonObject {
        val jsonObject = JsonObject()
        var i = 0
        for (address in stops) {
            // Each stop is written as "lat,lng".
            val t = "${address.lat},${address.lng}"
            i++
            jsonObject.addProperty((i - 1).toString(), t)
        }
        return jsonObject
    }

    fun setGiftCard(giftCard: GiftCard? = null) {
        giftCardState.value = giftCard
    }

    /**
     * A missing key reads as true, so a flag that was never saved counts as a first run.
     */
    suspend fun getFirstRun(key: String): Boolean {
        return dataStoreRepository.getBoolean(key) ?: true
    }

    suspend fun saveFlag(key: String, value: Boolean) {
        dataStoreRepository.putBoolean(key, value)
    }

    // SERVER REQUEST METHODS
    fun fetchOrder(id: String): Flow<Result<BaseServerResponse<GetOrderDetailsResponse>>?> {
        return orderRepo.getOrderDetails(id)
    }

    /**
     * Every argument is passed through unchanged. The fields originLatLng and stops are not read
     * here, so the caller supplies values such as originLatLng and toStopsJson().
     */
    fun fetchPriceQuote(
        origin: String,
        destination: JsonObject,
        hasInsurance: Int,
        hasReturn: Int,
        price: Long,
        vehicleType: String,
        packageType: String,
    ): Flow<Result<BaseServerResponse<CalculatePrice>>?> {
        return orderRepo.calculateOrderPrice(
            origin = origin,
            destination = destination,
            hasInsurance = hasInsurance,
            hasReturn = hasReturn,
            price = price,
            vehicleType = vehicleType,
            packageType = packageType
        )
    }

    /**
     * Sends the request it is given, not the orderRequest field.
     */
    fun submitNewOrder(newOrderRequest: NewOrderRequest): Flow<Result<BaseServerResponse<AddNewOrderResponse>>?> {
        return orderRepo.addNewOrder(newOrderRequest)
    }

    /**
     * Each of these event methods suspends to read "user_mobile" from the preference store. It
     * puts that value into a one-key JSON text as the event's attributes and reports it under a
     * fixed event name.
     */
    suspend fun setWorkerEvent() {
        YandexMetrica.reportEvent("addWorkerEvent", "{\"mobile\" : \"${dataStoreRepository.getString("user_mobile")}\"}")
    }

    suspend fun setReservationEvent() {
        YandexMetrica.reportEvent("cargoReservationEvent", "{\"mobile\" : \"${dataStoreRepository.getString("user_mobile")}\"}")
    }

    suspend fun setInvoiceEvent() {
        YandexMetrica.reportEvent("invoiceEvent", "{\"mobile\" : \"${dataStoreRepository.getString("user_mobile")}\"}")
    }

    suspend fun setAddNewOrderEvent() {
        YandexMetrica.reportEvent("addNewOrderEvent", "{\"mobile\" : \"${dataStoreRepository.getString("user_mobile")}\"}")
    }

    suspend fun setCargoValueEvent() {
        YandexMetrica.reportEvent("setCargoValueEvent", "{\"mobile\" : \"${dataStoreRepository.getString("user_mobile")}\"}")
    }

    suspend fun setSuggestPriceEvent() {
        YandexMetrica.reportEvent("suggestPriceEvent", "{\"mobile\" : \"${dataStoreRepository.getString("user_mobile")}\"}")
    }
}

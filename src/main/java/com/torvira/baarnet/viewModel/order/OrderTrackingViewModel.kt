/*
 * Holds the state of the order-tracking screen and forwards its network calls. Driver and
 * destination positions, the route stops, the title, status, rating, loading flag and map markers
 * live in private MutableStateFlows that callers change through setters and read through read-only
 * StateFlow views. Fetching, cancelling and rating calls hand back the repository's Flow without
 * collecting it, so the caller collects it and handles each Result. Analytics events read the
 * stored "user_mobile" value before reporting, which is why those methods suspend.
 */
package com.torvira.baarnet.viewModel.order

import androidx.lifecycle.ViewModel
import app.model.Address
import app.model.BaseServerResponse
import app.model.CalculatePrice
import app.model.DriverScoreResult
import app.model.GetDriverStatusResponse
import app.model.GetOrderDetailsResponse
import app.model.GetRoutResponse
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.DriverRepository
import com.torvira.baarnet.data.repository.MapRepository
import com.torvira.baarnet.data.repository.OrderRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.belrotro.common.model.LatLng
import org.belrotro.mapsdk.model.Marker

@HiltViewModel
class OrderTrackingViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
    private val driverRepository: DriverRepository,
    private val dataStoreRepository: PreferenceStore,
    private val mapRepository: MapRepository,
) : ViewModel() {

    // ================= StateFlows =================
    private val _driverLocation = MutableStateFlow(LatLng(0.0, 0.0))
    /**
     * Exposes the same flow object as a read-only type; until setDriverLocation runs, collectors
     * see (0.0, 0.0).
     */
    val driverLocation: StateFlow<LatLng> = _driverLocation
    private val _routes = MutableStateFlow<List<Address>>(emptyList())
    val routes: StateFlow<List<Address>> get() = _routes
    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> get() = _loadingState
    private val _title = MutableStateFlow("")
    val title: StateFlow<String> get() = _title
    private val _status = MutableStateFlow(0)
    val status: StateFlow<Int> get() = _status
    /**
     * The rating starts at 3 until setRating changes it.
     */
    private val _rating = MutableStateFlow(3)
    val rating: StateFlow<Int> get() = _rating
    private val _destinationLocation = MutableStateFlow(LatLng(0.0, 0.0))
    val destinationLocation: StateFlow<LatLng> = _destinationLocation
    private val _markers = MutableStateFlow<List<Marker>>(ArrayList())
    val markers: StateFlow<List<Marker>> get() = _markers

    // ================= Regular Properties =================
    var isDriverAssigned: Boolean = false
    var retryCount = 0
    var lastUpdateTime: Long = 0
    var isMapLoaded = false
    var trackingOrderId = ""
    var pickupAddress = ""
    var dropoffAddress = ""
    var estimatedTime = ""
    /**
     * Five drawables, indexed by the caller; this class never picks from them.
     */
    val destinationIcons = listOf(
        AppResources.DrawableRes.ic_destination_1,
        AppResources.DrawableRes.ic_destination_2,
        AppResources.DrawableRes.ic_destination_3,
        AppResources.DrawableRes.ic_destination_4,
        AppResources.DrawableRes.ic_destination_5
    )
    var markerColor = AppResources.ColorRes.blue_light
    var orderDetails = Address()
    // ================= Functions =================
    fun showLoading() {
        // Nothing in this class sets the flag back to false.
        _loadingState.value = true
    }

    fun removeMarker(marker: Marker) {
        // The list is copied and reassigned so the StateFlow sees a new value, and only the first
        // equal marker is removed. If the marker is missing, the copy equals the old list, and
        // StateFlow sends no update for an equal value.
        _markers.value = _markers.value.toMutableList().apply { remove(marker) }
    }

    fun fetchRoute(origin: String, destination: String): Flow<Result<GetRoutResponse>> {
        // Each call returns the repository's Flow as it is, with no result kept here.
        return mapRepository.getRouting(origin, destination)
    }

    fun cancelOrder(orderId: String): Flow<Result<BaseServerResponse<Any>>> {
        return orderRepo.cancelOrder(orderId)
    }

    fun submitRating(orderId: String, score: Int, comment: String): Flow<Result<BaseServerResponse<DriverScoreResult>>> {

        return driverRepository.sendDriverScore(orderId, score, comment)
    }

    suspend fun setCancelOrderEvent() {
        val mobile = dataStoreRepository.getString("user_mobile")
        // The mobile value goes into the JSON text as it stands, with no escaping.
        YandexMetrica.reportEvent("cancellingOrderInProgressEvent", "{\"mobile\" : \"$mobile\"}")
    }

    fun setRoutes(list: List<Address>) {
        // Replaces the whole stop list; callers never edit it in place.
        _routes.value = list
    }

    suspend fun setRatingEvent() {
        val mobile = dataStoreRepository.getString("user_mobile")
        YandexMetrica.reportEvent("ratingEvent", "{\"mobile\" : \"$mobile\"}")
    }

    suspend fun setTrackingEvent() {
        val mobile = dataStoreRepository.getString("user_mobile")
        YandexMetrica.reportEvent("trackingEvent", "{\"mobile\" : \"$mobile\"}")
    }

    fun setDriverLocation(location: LatLng) {
        _driverLocation.value = location
    }

    fun setDestinationLocation(location: LatLng) {
        _destinationLocation.value = location
    }

    fun setStatus(status: Int) {
        _status.value = status
    }

    /**
     * The argument is named status but it sets the rating flow.
     */
    fun setRating(status: Int) {
        _rating.value = status
    }

    fun setTitle(title: String) {
        _title.value = title
    }

    fun addMarker(marker: Marker) {
        // Adds to a copy and reassigns it, so collectors get a new list, for example [] becomes
        // [m1].
        _markers.value = _markers.value.toMutableList().apply { add(marker) }
    }

    fun fetchOrderInfo(orderId: String): Flow<Result<BaseServerResponse<CalculatePrice>>> {
        return orderRepo.calculateOrderPrice(orderId = orderId)
    }

    fun clearMarkers() {
        // Assigning an empty list when the list is already empty sends collectors no update.
        _markers.value = ArrayList()
    }

    fun fetchTracking(orderId: String): Flow<Result<BaseServerResponse<GetDriverStatusResponse>>> {
        return orderRepo.getDriverStatus(orderId)
    }

    suspend fun saveBoolean(key: String, value: Boolean) {
        dataStoreRepository.putBoolean(key, value)
    }

    suspend fun getFirstRun(key: String): Boolean {
        // A key that was never stored reads as null and so counts as a first run (true); once
        // saveBoolean writes that key, its stored value is returned.
        return dataStoreRepository.getBoolean(key) ?: true
    }

    fun fetchOrder(id: String): Flow<Result<BaseServerResponse<GetOrderDetailsResponse>>> {
        return orderRepo.getOrderDetails(id)
    }
}

/*
 * Keeps the state of an address-entry form: a map position held in a flow, plain mutable form
 * fields, and calls that forward to a map repository for reverse geocoding and to a preference
 * store for the user's name and mobile.
 */
package com.torvira.baarnet.viewModel.address

import androidx.lifecycle.ViewModel
import app.model.Address
import com.torvira.baarnet.data.repository.MapRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.belrotro.common.model.LatLng
import javax.inject.Inject

@HiltViewModel
class AddAddressViewModel @Inject constructor(
    private val mapRepository: MapRepository,
    private val dataStoreRepository: PreferenceStore
) : ViewModel() {

    val defaultLocation: LatLng = LatLng(32.654751, 51.6568598)

    private val _location = MutableStateFlow(defaultLocation)
    /**
     * Read-only view of the position; only updateLocation writes it, and it starts at
     * defaultLocation.
     */
    val location: StateFlow<LatLng> = _location

    var title: String = ""
    var address: String = ""
    var additionalAddress: String = ""
    var selectedIndex = 0
    var addressModel: Address = Address()

    fun updateLocation(latLng: LatLng) {
        _location.value = latLng
    }

    fun reverseGeocode(lat: Double, lon: Double) = mapRepository.getAddress(lat, lon)

    /**
     * Returns an empty string when no name is stored, so callers never see null.
     */
    suspend fun getUserName() = dataStoreRepository.getString("full_name") ?: ""

    suspend fun getUserMobile() = dataStoreRepository.getString("user_mobile") ?: ""
}

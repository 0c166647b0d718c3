/*
 * Holds the state of an address-editing map screen: a location flow that starts at defaultLocation
 * and changes only through updateLocation, lists of addresses and markers, the address under edit,
 * and reverse geocoding forwarded to the map repository.
 */
package com.torvira.baarnet.viewModel.address

import androidx.lifecycle.ViewModel
import app.model.Address
import com.torvira.baarnet.R
import com.torvira.baarnet.data.repository.MapRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.belrotro.common.model.LatLng
import org.belrotro.mapsdk.model.Marker
import javax.inject.Inject

@HiltViewModel
class EditAddressViewModel @Inject constructor(
    private val mapRepository: MapRepository
) : ViewModel() {

    val defaultLocation: LatLng = LatLng(32.654751, 51.6568598)

    private val _location = MutableStateFlow(defaultLocation)
    val location: StateFlow<LatLng> = _location

    var iconRes = R.drawable.ic_location_blue
    var selectedIndex = 0
    var addresses = arrayListOf<Address>()
    var markers = arrayListOf<Marker>()
    /**
     * Fixed list of five drawable ids; any index used to pick from it must stay within 0 to 4.
     */
    val destinationIcons = listOf(R.drawable.ic_destination_1,R.drawable.ic_destination_2,R.drawable.ic_destination_3,R.drawable.ic_destination_4,R.drawable.ic_destination_5)
    var editingAddress: Address? = null
    var title = ""
    var addressModel : Address = Address()

    fun updateLocation(latLng: LatLng) {
        _location.value = latLng
    }

    fun reverseGeocode(lat: Double, lon: Double) = mapRepository.getAddress(lat, lon)
}

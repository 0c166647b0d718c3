/*
 * Forwards address search text to the map repository and returns whatever it produces, holding no
 * state of its own.
 */
package com.torvira.baarnet.viewModel.address

import androidx.lifecycle.ViewModel
import com.torvira.baarnet.data.repository.MapRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchAddressViewModel @Inject constructor(
    private val mapRepository: MapRepository
) : ViewModel() {

    fun searchAddress(text: String) = mapRepository.searchAddress(text)
}

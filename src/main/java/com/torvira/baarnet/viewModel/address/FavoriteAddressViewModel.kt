/*
 * Exposes favorite addresses as a paged StateFlow and forwards save and delete calls to the
 * address repository. With WhileSubscribed(5000), the paging upstream keeps running for five
 * seconds after the last collector leaves, so a quick resubscribe, such as across a configuration
 * change, reuses it; before any page loads, readers see PagingData.empty().
 */
package com.torvira.baarnet.viewModel.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.Address
import com.torvira.baarnet.data.repository.AddressRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class FavoriteAddressViewModel @Inject constructor(
    private val repo: AddressRepository
) : ViewModel() {

    var editing = false

    /**
     * Built once and cached in the view model scope, so every read returns the same shared flow.
     */
    val pagedAddresses: StateFlow<PagingData<Address>> =
        repo.pagedFavoriteAddresses()
            .cachedIn(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PagingData.empty())


    /**
     * Arguments pass through by position, longitude before latitude, so callers must keep that
     * order.
     */
    fun saveAddress(
        title: String,
        fullName: String,
        mobile: String,
        longitude: Double,
        latitude: Double,
        additionalAddress: String,
        address: String
    ) = repo.saveFavoriteAddress(
        title,
        fullName,
        mobile,
        longitude,
        latitude,
        additionalAddress,
        address
    )

    fun deleteAddress(id: Int) = repo.deleteFavoriteAddress(id)
}

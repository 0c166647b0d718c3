/*
 * Sends favorite-address requests to the address API and exposes the replies as flows. Saving and
 * deleting go through the inherited safeCallRemote, which yields a Flow of Result around the
 * server response. Listing goes through a Paging Pager whose FavoriteAddressPagingSource gets this
 * repository and a lambda that forwards page and limit to the API.
 */
package com.torvira.baarnet.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.model.Address
import app.model.BaseServerResponse
import app.model.FavoriteAddressResult
import com.google.gson.JsonObject
import com.torvira.baarnet.data.pagingSource.FavoriteAddressPagingSource
import com.torvira.baarnet.data.remote.api.AddressApiService
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AddressRepository @Inject constructor(
    private val apiService: AddressApiService
) : Call() {

    /**
     * Parameter names differ from the JSON keys: fullName is sent as "name", additionalAddress as
     * "comment", and latitude and longitude as "lat" and "lng".
     */
    fun saveFavoriteAddress(
        title: String,
        fullName: String,
        mobile: String,
        longitude: Double,
        latitude: Double,
        additionalAddress: String,
        address: String
    ): Flow<Result<BaseServerResponse<FavoriteAddressResult>>> {
        return safeCallRemote {
            val batch = JsonObject().apply {
                addProperty("mobile", mobile)
                addProperty("lat", latitude)
                addProperty("lng", longitude)
                addProperty("address", address)
                addProperty("title", title)
                addProperty("name", fullName)
                addProperty("comment", additionalAddress)
            }
            apiService.saveFavoriteAddress(batch)
        }
    }

    fun deleteFavoriteAddress(id:Int): Flow<Result<BaseServerResponse<Any>>> {
        return safeCallRemote {
            apiService.deleteFavoriteAddresses(id)
        }
    }

    fun pagedFavoriteAddresses(): Flow<PagingData<Address>> {
        // Initial load and page size are both 1000, and a prefetchDistance of 1 asks for the next
        // page only near the last loaded item. The factory builds a new source on each call
        // because Paging needs a fresh PagingSource after every invalidation.
        return Pager(
            config = PagingConfig(
                pageSize = 1000,
                prefetchDistance = 1,
                enablePlaceholders = false,
                initialLoadSize = 1000
            ),
            pagingSourceFactory = { createPagingSource() }
        ).flow
    }

    private fun createPagingSource() =
        FavoriteAddressPagingSource(
            repository = this
        ) { page, limit ->
            val response = apiService.getFavoriteAddresses(page, limit)

            response
        }

}

/*
 * Loads the user's favourite addresses page by page for the Paging library. Each load runs
 * dataFetcher through the Call's safeCallRemote flow, asking for loadSize items from an offset
 * key. It collects that flow to its end and turns the last result into a Page or an Error. Keys
 * are item offsets, so the next key moves on by the number of addresses actually received.
 */
package com.torvira.baarnet.data.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.model.Address
import app.model.BaseServerResponse
import app.model.GetFavoriteAddressResponse
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import retrofit2.Response

/**
 * Pages the user's favourite addresses by item offset, asking for loadSize items at a time.
 */
class FavoriteAddressPagingSource(
    private val repository: Call,
    private val dataFetcher: suspend (offset: Int, limit: Int) -> Response<BaseServerResponse<GetFavoriteAddressResponse>>?
) : PagingSource<Int, Address>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Address> {
        // A null key comes on the first load, or on a refresh because getRefreshKey gives null, so
        // paging starts at item 0.
        val offset = params.key ?: 0

        return try {
            // Holds the last LoadResult the flow produced. It is read only after collect returns,
            // when the flow has finished.
            var result: LoadResult<Int, Address>? = null

            repository.safeCallRemote { dataFetcher(offset, params.loadSize) }.collect { callResult ->
                result = when (callResult) {
                    is Result.Success -> {
                        val response = callResult.data
                        // The code from readResult picks the outcome: 200 gives data, 400 and 403
                        // give an empty last page, and any other code gives an error carrying
                        // readMessage.
                        when (response.readResult()) {
                            200 -> {
                                val addresses = response.readData()?.addresses.orEmpty()
                                // Example: with loadSize 20, a load at offset 40 that gets 20
                                // addresses gives prevKey 20 and nextKey 60. An empty list gives
                                // nextKey null and ends paging.
                                LoadResult.Page(
                                    data = addresses,
                                    prevKey = if (offset == 0) null else offset - params.loadSize,
                                    nextKey = if (addresses.isNotEmpty()) offset + addresses.size else null
                                )
                            }
                            // These two codes give an empty list with no keys, not an error state,
                            // so the list just shows nothing.
                            400, 403 -> LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
                            else -> LoadResult.Error(Throwable(response.readMessage()))
                        }
                    }
                    is Result.Error -> LoadResult.Error(callResult.exception)
                    is Result.Loading -> result
                }
            }

            // If the flow finished after only Loading, nothing was set, and the load fails with
            // this message.
            result ?: LoadResult.Error(Throwable("No data received"))
        } catch (exception: Exception) {
            // An exception thrown while calling or collecting becomes an Error result instead of
            // leaving load.
            LoadResult.Error(exception)
        }
    }

    /**
     * Null makes every refresh start again from offset 0 rather than near the items on screen.
     */
    override fun getRefreshKey(state: PagingState<Int, Address>): Int? {
        return null
    }
}

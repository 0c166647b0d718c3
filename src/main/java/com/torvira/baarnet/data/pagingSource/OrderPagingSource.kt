/*
 * Loads orders in offset-keyed pages, where the key is the number of items already loaded. Each
 * load sends the offset to the injected fetcher through call.safeCallRemote, collects the emitted
 * Result values and maps the last Success or Error to a LoadResult, ignoring Loading.
 */
package com.torvira.baarnet.data.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.model.BaseServerResponse
import app.model.GetOrdersResponse
import app.model.Order
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import retrofit2.Response

class OrderPagingSource(
    private val call: Call,
    private val dataFetcher: suspend (offset: Int) -> Response<BaseServerResponse<GetOrdersResponse>>?
) : PagingSource<Int, Order>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
        // A null key means the first load or a refresh, so paging starts at offset 0.
        val offset = params.key ?: 0

        return try {
            // Each non-Loading emission overwrites this, so the value left when collect finishes
            // is what gets returned.
            var result: LoadResult<Int, Order>? = null

            call.safeCallRemote { dataFetcher(offset) }.collect { callResult ->
                result = when (callResult) {
                    is Result.Success -> {
                        val response = callResult.data
                        when (response.readResult()) {
                            200 -> {
                                val data = response.readData()
                                if (data != null) {
                                    val orders = data.orders
                                    // With offset 40, loadSize 20 and 20 orders returned, prevKey
                                    // is 20 and nextKey is 60; an empty list gives a null nextKey,
                                    // which stops appending.
                                    LoadResult.Page(
                                        data = orders,
                                        prevKey = if (offset == 0) null else offset - params.loadSize,
                                        nextKey = if (orders.isNotEmpty()) offset + orders.size else null
                                    )
                                } else {
                                    LoadResult.Page(
                                        data = emptyList(),
                                        prevKey = null,
                                        nextKey = null
                                    )
                                }
                            }
                            // Result codes 400 and 403 give an empty page with no keys, which ends
                            // paging without showing an error.
                            400, 403 -> {
                                LoadResult.Page(
                                    data = emptyList(),
                                    prevKey = null,
                                    nextKey = null
                                )
                            }
                            else -> {
                                LoadResult.Error(Throwable(response.readMessage()))
                            }
                        }
                    }
                    is Result.Error -> {
                        LoadResult.Error(callResult.exception)
                    }
                    is Result.Loading -> result // Loading leaves the previous result unchanged
                }
            }

            // Null here means the flow completed having emitted only Loading values or nothing at
            // all.
            result ?: LoadResult.Error(Throwable("No data received"))

        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Null makes each refresh restart from offset 0 rather than near the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, Order>): Int? {
        return null
    }
}

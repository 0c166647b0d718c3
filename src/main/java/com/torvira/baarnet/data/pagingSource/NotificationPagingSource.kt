/*
 * Loads notifications page by page for the Paging library. Every request asks dataFetcher for
 * pageSize items from an offset key, whatever loadSize the library asks for. The server's result
 * code picks a Page or an Error, and a page shorter than pageSize marks the end. The last result
 * emitted by the Call's safeCallRemote flow is what load returns.
 */
package com.torvira.baarnet.data.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.model.BaseServerResponse
import app.model.Notification
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import retrofit2.Response

/**
 * Pages notifications by item offset in pages of pageSize; the body is the list itself.
 */
class NotificationPagingSource(
    private val call: Call,
    private val dataFetcher: suspend (offset: Int, limit: Int) -> Response<BaseServerResponse<List<Notification>>>?,
    private val pageSize: Int
) : PagingSource<Int, Notification>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
        // A null key comes on the first load or on a refresh, and it starts at offset 0.
        val offset = params.key ?: 0

        return try {
            var result: LoadResult<Int, Notification>? = null

            // The constructor's pageSize is used rather than params.loadSize. Every request then
            // has the same size, and the offsets stay multiples of pageSize.
            call.safeCallRemote { dataFetcher(offset, pageSize) }.collect { callResult ->
                result = when (callResult) {
                    is Result.Success -> {
                        val response = callResult.data
                        when (response.readResult()) {
                            200 -> {
                                val data = response.readData().orEmpty()
                                // Example: pageSize 20 at offset 40 with 20 items gives prevKey 20
                                // and nextKey 60. With 13 items nextKey is null, so that page is
                                // the last.
                                LoadResult.Page(
                                    data = data,
                                    prevKey = if (offset == 0) null else offset - pageSize,
                                    nextKey = if (data.size == pageSize) offset + pageSize else null
                                )
                            }
                            // 400 and 403 end paging with an empty page rather than an error
                            // state.
                            400, 403 -> LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
                            else -> LoadResult.Error(Throwable(response.readMessage()))
                        }
                    }
                    is Result.Error -> LoadResult.Error(callResult.exception)
                    is Result.Loading -> result
                }
            }

            // If the flow emitted nothing but Loading, no result was set, and the load reports
            // this error.
            result ?: LoadResult.Error(Throwable("No data received"))
        } catch (exception: Exception) {
            // An exception during the call or the collection turns into an Error result.
            LoadResult.Error(exception)
        }
    }

    /**
     * Null makes a refresh reload from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
        return null
    }
}

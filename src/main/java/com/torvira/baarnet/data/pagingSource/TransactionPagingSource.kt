/*
 * Pages through transactions by offset, where the key counts items already loaded and the body's
 * data is the transaction list itself. The offset goes to the fetcher through call.safeCallRemote,
 * and the collected Result stream becomes one LoadResult: a page for result codes 200, 400 and
 * 403, and an error for other codes, failed calls or thrown exceptions.
 */
package com.torvira.baarnet.data.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.model.BaseServerResponse
import app.model.Transaction
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import retrofit2.Response

class TransactionPagingSource(
    private val call: Call,
    private val dataFetcher: suspend (offset: Int) -> Response<BaseServerResponse<List<Transaction>>>?
) : PagingSource<Int, Transaction>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
        val offset = params.key ?: 0

        return try {
            // Loading emissions leave this unchanged, so only Success and Error emissions decide
            // the outcome.
            var result: LoadResult<Int, Transaction>? = null

            call.safeCallRemote { dataFetcher(offset) }.collect { callResult ->
                result = when (callResult) {
                    is Result.Success -> {
                        val response = callResult.data
                        when (response.readResult()) {
                            200 -> {
                                val data = response.readData()
                                // A 200 result with null data is treated as an empty final page
                                // rather than as an error.
                                if (data != null) {
                                    // From offset 0 with 25 transactions, prevKey is null and
                                    // nextKey is 25; a later empty list sets nextKey to null and
                                    // ends appending.
                                    LoadResult.Page(
                                        data = data,
                                        prevKey = if (offset == 0) null else offset - params.loadSize,
                                        nextKey = if (data.isNotEmpty()) offset + data.size else null
                                    )
                                } else {
                                    LoadResult.Page(
                                        data = emptyList(),
                                        prevKey = null,
                                        nextKey = null
                                    )
                                }
                            }
                            400, 403 -> {
                                LoadResult.Page(
                                    data = emptyList(),
                                    prevKey = null,
                                    nextKey = null
                                )
                            }
                            else -> {
                                // Any other result code fails the load, with the server's message
                                // as the Throwable text.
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

            result ?: LoadResult.Error(Throwable("No data received"))

        } catch (exception: Exception) {
            // Exceptions that reach here become a load error instead of propagating out of load.
            LoadResult.Error(exception)
        }
    }

    /**
     * A null refresh key restarts paging from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? {
        return null
    }
}

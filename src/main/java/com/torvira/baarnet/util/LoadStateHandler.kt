/*
 * Translates a Paging CombinedLoadStates into callbacks, reading only the source states. Append is
 * handled before refresh, so callbacks from both groups can fire in one handleLoadState call.
 */
package com.torvira.baarnet.util

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.torvira.baarnet.data.remote.call.ApiError

class LoadStateHandler(
    private val loadState: CombinedLoadStates,
    private val onRefreshLoading: () -> Unit,
    private val onRefreshNotLoading: () -> Unit,
    private val onRefreshError: (ApiError?) -> Unit,
    private val onAppendNotLoading: () -> Unit,
    private val onAppendError: () -> Unit,
    private val onAppendLoading: () -> Unit
) {
    fun handleLoadState() {
        val appendState = loadState.source.append
        when (appendState) {
            is LoadState.Loading -> {
                // An append that is Loading with the end already reached fires no callback.
                if (!appendState.endOfPaginationReached) {
                    onAppendLoading()
                }
            }

            is LoadState.Error -> onAppendError()
            is LoadState.NotLoading -> {
                // NotLoading calls onAppendNotLoading only once the end of pagination is reached;
                // otherwise no append callback fires.
                if (appendState.endOfPaginationReached) {
                    onAppendNotLoading()
                }
            }
        }

        when (loadState.source.refresh) {
            is LoadState.Loading -> onRefreshLoading()
            is LoadState.Error -> {
                // Only errors that are ApiError reach the callback; any other Throwable is passed
                // as null.
                val exception = (loadState.source.refresh as? LoadState.Error)?.error
                onRefreshError(exception as? ApiError)
            }

            is LoadState.NotLoading -> onRefreshNotLoading()
        }
    }
}

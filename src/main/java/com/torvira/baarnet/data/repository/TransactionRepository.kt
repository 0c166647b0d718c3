/*
 * Provides transaction history as a PagingData flow. The Pager creates a TransactionPagingSource,
 * which requests pages from TransactionApiService by page number through the lambda given here.
 */
package com.torvira.baarnet.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.model.Transaction
import com.torvira.baarnet.data.pagingSource.TransactionPagingSource
import com.torvira.baarnet.data.remote.api.TransactionApiService
import com.torvira.baarnet.data.remote.call.Call
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TransactionRepository @Inject constructor(
    private val apiService: TransactionApiService

) : Call() {

    /**
     * Page size and initial load size are both 30, so the first load is one normal page.
     * Placeholders are off, so no null items stand in for rows that are not yet loaded.
     */
    fun getTransactions(): Flow<PagingData<Transaction>> {
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 1,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { createPagingSource() }
        ).flow
    }

    private fun createPagingSource(): TransactionPagingSource {
        return TransactionPagingSource(
            this,
            { page ->
                apiService.getTransactions(page)
            }
        )
    }
}

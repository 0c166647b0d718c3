/*
 * Builds a paged stream of notifications. The Pager asks its factory for a
 * NotificationPagingSource, which fetches pages of 50 from NotificationApiService through the
 * offset/limit lambda given here.
 */
package com.torvira.baarnet.data.repository

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import app.model.Notification
import com.torvira.baarnet.data.pagingSource.NotificationPagingSource
import com.torvira.baarnet.data.remote.api.NotificationApiService
import com.torvira.baarnet.data.remote.call.Call
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val apiService: NotificationApiService
) : Call() {

    fun getNotifications(): Flow<PagingData<Notification>> {
        // The factory makes a new source on every call because the Paging library cannot reuse a
        // source once it has been invalidated.
        return Pager(
            config = PagingConfig(
                pageSize = 50,
                prefetchDistance = 1,
                enablePlaceholders = false,
                initialLoadSize = 50
            ),
            pagingSourceFactory = { createPagingSource() }
        ).flow
    }

    private fun createPagingSource(): NotificationPagingSource {
        // The lambda turns an offset into a 1-based page number: offset 100 with limit 50 gives
        // page 3, and offsets that are not multiples of limit round down.
        return NotificationPagingSource(
            this,
            { offset, limit ->
                apiService.getInternalNotifications(limit, offset / limit + 1)
            },
            pageSize = 50
        )
    }


}

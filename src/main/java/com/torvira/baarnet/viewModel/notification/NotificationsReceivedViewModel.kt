/*
 * Exposes the repository's paged notifications to the UI as a StateFlow of PagingData, with pages
 * cached in the view model's scope so they are shared among collectors.
 */
package com.torvira.baarnet.viewModel.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torvira.baarnet.data.repository.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class NotificationsReceivedViewModel @Inject constructor(
    val notificationRepository: NotificationRepository,
) : ViewModel() {

    /**
     * Each call builds a new cached StateFlow, so the result should be obtained once and kept. It
     * starts with empty paging data and stops collecting upstream 5000 ms after its last
     * subscriber leaves.
     */
    fun getNotifications() =
        notificationRepository.getNotifications().cachedIn(viewModelScope)
            .stateIn(
                scope = viewModelScope,
                initialValue = PagingData.empty(),
                started = SharingStarted.WhileSubscribed(5000)
            )

}

package com.torvira.baarnet.viewModel.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.Transaction
import com.torvira.baarnet.data.repository.TransactionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class TransactionViewModel @Inject constructor(
    private val transactionRepository: TransactionRepository
) : ViewModel() {

    /**
     * The wallet transactions page by page, cached in the view model so a new collector after a
     * configuration change gets the pages already loaded.
     */
    fun pagingData(): Flow<PagingData<Transaction>> = transactions

    /**
     * A property initializer, so it runs at construction even though it is declared after
     * pagingData(); cachedIn shares one upstream among collectors until viewModelScope is cleared.
     */
    private val transactions: Flow<PagingData<Transaction>> =
        transactionRepository.getTransactions().cachedIn(viewModelScope)
}

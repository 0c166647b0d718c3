/*
 * Shows a paged list of transactions in a RecyclerView and reflects paging load states in the UI:
 * a blocking loading dialog, an empty-list text, a full-screen error layout with retry, and a
 * footer for append loading, end and errors. Once the view exists, the adapters are built first.
 * Then one coroutine collects the adapter's load states and another feeds the view model's
 * PagingData into the adapter, both tied to the view lifecycle. A swipe refresh sets
 * refreshRequested, which suppresses the dialog and the error layout until the updateEmptyState
 * callback clears it.
 */
package com.torvira.baarnet.ui.transaction.fragment

import adapter.TransactionItemAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import of.BaseView
import app.binding.TransactionsFragmentBinding
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.ApiError
import com.torvira.baarnet.util.LoadStateHandler
import com.torvira.baarnet.util.flattenStringLists
import com.torvira.baarnet.viewModel.transaction.TransactionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import app.paging.ui.LoadingStateAdapter
import app.model.Transaction

@AndroidEntryPoint
class TransactionsFragment : HiltTransactionsFragment(), BaseView {

    private lateinit var binding: TransactionsFragmentBinding
    private lateinit var transactionItemAdapter: TransactionItemAdapter
    private lateinit var loadingStateAdapter: LoadingStateAdapter
    /**
     * True from a swipe refresh until the next updateEmptyState callback; while set, load
     * callbacks skip the loading dialog and the full-screen error layout.
     */
    private var refreshRequested = false

    private val viewModel by viewModels<TransactionViewModel>()

    /**
     * The adapters must exist before the collectors start, because both collectors read the
     * lateinit adapter fields and would throw if setupRecyclerView had not run first.
     */
    private fun initViews() {
        setupRecyclerView()
        observeLoadState()
        fetchTransactionList()
        setupSwipeRefresh()
    }

    private fun setupRecyclerView() {
        transactionItemAdapter = TransactionItemAdapter()

        // The footer's retry action re-runs the failed load through the paging adapter.
        loadingStateAdapter = LoadingStateAdapter {
            transactionItemAdapter.retry()
        }

        binding.transactionsList.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            // withLoadStateFooter wraps both adapters in a ConcatAdapter, so the footer row
            // follows the last transaction.
            adapter = transactionItemAdapter.withLoadStateFooter(loadingStateAdapter)
        }
    }

    private fun observeLoadState() {
        // Collection is scoped to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            transactionItemAdapter.loadStateFlow.collect(
                LoadStateCollector(this@TransactionsFragment)
            )
        }
    }

    private fun setupSwipeRefresh() {
        binding.apply {
            refreshLayout.setColorSchemeResources(AppResources.ColorRes.orange)
            refreshLayout.setOnRefreshListener {
                refreshOnSwipe(this, this@TransactionsFragment)
            }
        }
    }

    /**
     * Each call launches another collector, and each PagingData the view model emits replaces the
     * data the adapter currently shows.
     */
    fun fetchTransactionList() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .pagingData()
                .collect(
                    TransactionCollector(this@TransactionsFragment)
                )
        }
    }


    /**
     * Each emitted PagingData is handed to the adapter with the view lifecycle, so paging work
     * pauses while the fragment is stopped and is cancelled once its view is destroyed.
     */
    private class TransactionCollector(
        private val fragment: TransactionsFragment
    ) : FlowCollector<PagingData<Transaction>> {

        override suspend fun emit(value: PagingData<Transaction>) {
            submitPagingData(value)
        }

        private suspend fun submitPagingData(pagingData: PagingData<Transaction>) {
            getTransactionItemAdapter(fragment).submitData(
                fragment.viewLifecycleOwner.lifecycle,
                pagingData
            )
        }
    }

    private class LoadStateCollector(
        private val fragment: TransactionsFragment
    ) : FlowCollector<CombinedLoadStates> {

        override suspend fun emit(value: CombinedLoadStates) {
            handleLoadState(value)
        }

        private suspend fun handleLoadState(loadState: CombinedLoadStates) {
            // LoadStateHandler decides which of the six lambdas runs for a given
            // CombinedLoadStates; each lambda here only maps that decision to a UI change on the
            // fragment.
            LoadStateHandler(
                loadState,
                { showLoading(fragment) },
                { updateEmptyState(fragment) },
                { apiError -> handleLoadError(fragment, apiError) },
                { showAppendEnd(fragment) },
                { showAppendError(fragment) },
                { showAppendLoading(fragment) }
            ).handleLoadState()
        }

        private fun showLoading(fragment: TransactionsFragment) {
            // A refresh started by a swipe never shows the blocking dialog.
            if (!isRefreshRequested(fragment)) {
                LoadingDialogHolder.show(
                    fragment.viewContext,
                    false,
                    AppResources.RawRes.loading
                )
            }
        }

        private fun updateEmptyState(fragment: TransactionsFragment) {
            LoadingDialogHolder.dismiss()
            // Clearing the flag here means the next load without a swipe shows the dialog and the
            // error layout again.
            setRefreshRequested(fragment, false)
            // with(fragment) supplies the fragment as receiver, which hideErrorLayout needs in
            // order to resolve.
            with(fragment) { getBinding(fragment).rootView.hideErrorLayout() }
            // snapshot() reflects what the adapter currently holds; for example a size of 0 shows
            // emptyText and a size of 12 hides it.
            val itemCount = getTransactionItemAdapter(fragment).snapshot().size
            getBinding(fragment).emptyText.visibility =
                if (itemCount == 0) View.VISIBLE else View.GONE
        }

        private fun handleLoadError(fragment: TransactionsFragment, apiError: ApiError?) {
            LoadingDialogHolder.dismiss()
            // Without a swipe refresh the error layout replaces the screen; after one, the list
            // stays and only the API error is reported, or nothing happens when apiError is null.
            if (!isRefreshRequested(fragment)) {
                // The error layout is shown by a View extension declared in BaseView
                with(fragment) {
                    // Each value falls back when apiError or the field is null: for example a null
                    // serverMessage shows the server_error string and a null img shows
                    // ic_server_error.
                    getBinding(fragment).rootView.showErrorLayout(
                        textError = apiError?.serverMessage
                            ?: fragment.getString(AppResources.StringRes.server_error),
                        list = apiError?.fieldErrors.flattenStringLists(),
                        imageRes = apiError?.img ?: AppResources.DrawableRes.ic_server_error,
                    ) { retryLoad(fragment) }
                }
            } else {
                apiError?.let { it ->
                    fragment.showApiError(
                        it,
                        fragment.requireActivity()
                    )
                }
            }
        }

        /**
         * retry() re-runs the failed load rather than reloading from the start.
         */
        private fun retryLoad(fragment: TransactionsFragment) {
            getTransactionItemAdapter(fragment).retry()
        }

        private fun showAppendEnd(fragment: TransactionsFragment) {
            // NotLoading(true) marks the end of pagination, telling the footer that no more pages
            // follow.
            getLoadingStateAdapter(fragment).loadState =
                LoadState.NotLoading(true)
        }

        private fun showAppendError(fragment: TransactionsFragment) {
            val errorMessage = fragment.getString(
                AppResources.StringRes.load_state_append_error
            )
            // The message is wrapped in a Throwable because LoadState.Error carries its cause as
            // one.
            getLoadingStateAdapter(fragment).loadState =
                LoadState.Error(
                    Throwable(errorMessage)
                )
        }

        private fun showAppendLoading(fragment: TransactionsFragment) {
            getLoadingStateAdapter(fragment).loadState =
                LoadState.Loading
        }

        /**
         * These accessors let the collector read and write the fragment's private fields through
         * its explicit fragment reference.
         */
        companion object {
            private fun getBinding(fragment: TransactionsFragment) = fragment.binding
            private fun getLoadingStateAdapter(fragment: TransactionsFragment) =
                fragment.loadingStateAdapter

            private fun getTransactionItemAdapter(fragment: TransactionsFragment) =
                fragment.transactionItemAdapter

            private fun isRefreshRequested(fragment: TransactionsFragment) =
                fragment.refreshRequested

            private fun setRefreshRequested(fragment: TransactionsFragment, value: Boolean) {
                fragment.refreshRequested = value
            }
        }
    }


    private companion object {
        fun getTransactionItemAdapter(fragment: TransactionsFragment) =
            fragment.transactionItemAdapter

        /**
         * The spinner is hidden at once, so the dialog-free refresh gives its feedback through the
         * load callbacks. The flag is set before refresh() so that the callbacks of the new load
         * already see it.
         */
        fun refreshOnSwipe(binding: TransactionsFragmentBinding, fragment: TransactionsFragment) {
            binding.refreshLayout.isRefreshing = false
            fragment.refreshRequested = true
            getTransactionItemAdapter(fragment).refresh()
        }
    }

    /**
     * requireContext throws if the fragment is not attached, so this may only be read while it is.
     */
    override val viewContext: Context get() = requireContext()

    /**
     * Clearing the back stack is a no-op on this screen.
     */
    override fun clearBackStack() = Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = TransactionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs once for each new view, after onCreateView has set binding.
        initViews()
    }
}

/*
 * Shows a paged list of orders in the cargo-announcement status and lets the user cancel one
 * through a confirm dialog, which deletes it and reloads the list. Pages flow from
 * OrderListViewModel.getOrders into OrderAdapter through submitData, and the adapter's
 * loadStateFlow feeds a LoadStateHandler that switches the loading dialog, error layout, empty
 * view and footer state. The list is fetched on every resume, again when the view model's event
 * bus emits true, and refreshed on swipe. The isRefreshRequested flag is shared between the swipe
 * handler and the load-state callbacks to tell a swipe refresh apart from other loads.
 * fetchOrderList uses the adapter built in onViewCreated, which the fragment lifecycle runs before
 * onResume.
 */
package com.torvira.baarnet.ui.home.fragment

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
import androidx.recyclerview.widget.RecyclerView
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.ApiError
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.LoadStateHandler
import com.torvira.baarnet.util.flattenStringLists
import com.torvira.baarnet.viewModel.order.OrderListViewModel
import app.binding.CargoAnnouncementBinding
import app.model.BaseServerResponse
import app.model.Order
import app.orders.OrderAdapter
import dagger.hilt.android.AndroidEntryPoint
import message.MessageType
import enums.OrderStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import of.BaseView
import app.paging.ui.LoadingStateAdapter
import dialog.ConfirmDialogFragment

@AndroidEntryPoint
class CargoAnnouncementFragment() : HomeTabFragmentBase(), BaseView {
    /**
     * Supplies the context required by BaseView, so it may only be read while the fragment is
     * attached.
     */
    override val viewContext: Context
        get() = requireContext()

    override fun clearBackStack() = Unit

    private lateinit var binding: CargoAnnouncementBinding
    private lateinit var orderItemAdapter: OrderAdapter
    private lateinit var loadingStateAdapter: LoadingStateAdapter
    /**
     * Set by a swipe refresh and cleared only when a refresh load finishes; while true, refresh
     * loading shows no blocking dialog and a refresh error is shown as an API error message
     * instead of the full error layout.
     */
    private  var isRefreshRequested = false
    private val viewModel: OrderListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CargoAnnouncementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        fetchOrderList()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


    private fun deleteOrder(order: Order) {
        lifecycleScope.launch {
            viewModel.deleteOrder(order.idAlias)
                .collect(DeleteOrderCollector())
        }
    }
    /**
     * Maps each state of the delete request to UI: a loading dialog while pending, then on success
     * a list refresh and a success toast, or the API error on failure.
     */
    private inner class DeleteOrderCollector : FlowCollector<Result<BaseServerResponse<Any>>> {
        override suspend fun emit(value: Result<BaseServerResponse<Any>>) {
            when (value) {
                is Result.Loading -> {
                    LoadingDialogHolder.show(requireContext(), false, R.raw.loading)
                }
                is Result.Success -> {
                    LoadingDialogHolder.dismiss()
                    orderItemAdapter.refresh()
                    // refresh() only starts a reload, so this check reads the items the adapter
                    // holds at this moment.
                    binding.emptyView.visibility = if (orderItemAdapter.snapshot().items.toMutableList().isEmpty()) View.VISIBLE else View.GONE
                    showToast(
                        getString(R.string.order_deleted),
                        MessageType.SUCCESS,
                        requireActivity()
                    )
                }
                is Result.Error -> {
                    LoadingDialogHolder.dismiss()
                    showApiError(value.exception, requireActivity())
                }
            }
        }
    }
    private fun observeEventBus() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventBus().collect(RefreshFlagCollector())
        }
    }
    /**
     * Only true values trigger a reload, and the flag is reset through the view model first; false
     * emissions are ignored.
     */
    private inner class RefreshFlagCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                viewModel.setRefreshFlag(false)
                fetchOrderList()
            }
        }
    }
    private var fetchJob: Job? = null
    private fun fetchOrderList() {
        // Cancelling the previous collection keeps a single getOrders stream submitting to the
        // adapter, since both onResume and the event bus call this.
        fetchJob?.cancel()
        // Scoped to the view lifecycle so collection stops when the view is destroyed.
        fetchJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getOrders(OrderStatus.CARGO_ANNOUNCEMENT.key.toString())
                .collect(OrderPagingCollector())
        }
    }
    private inner class OrderPagingCollector : FlowCollector<PagingData<Order>> {
        override suspend fun emit(value: PagingData<Order>) {
            // The lifecycle-based submitData overload does not suspend, so the collector can
            // receive the next PagingData without waiting.
            orderItemAdapter.submitData(lifecycle, value)
        }
    }

    private fun initViews() {
        setupAdapters()
        observeLoadState()
        setupSwipeRefresh()
        observeEventBus()
    }

    private fun setupAdapters() {
        orderItemAdapter = OrderAdapter(OrderAdapter.CARGO_ANNOUNCEMENT,
            onThirdAction = { order -> showCancelDialog(order) }
        )
        loadingStateAdapter = LoadingStateAdapter { onRetryClicked() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The footer below the list shows append progress and a retry action that calls
        // onRetryClicked.
        binding.recyclerView.adapter = orderItemAdapter.withLoadStateFooter(loadingStateAdapter)
    }

    private fun showCancelDialog(order: Order) {
        ConfirmDialogFragment(
            message_title = getString(R.string.cancel_order),
            message_body = getString(R.string.question_cancel_order),
            negativeText = getString(R.string.close),
            positiveClick = { onCancelConfirmed(order, it) }
        ).show(childFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
    }

    private fun onCancelConfirmed(order: Order, dialog: ConfirmDialogFragment) {
        deleteOrder(order)
    }

    private fun onRetryClicked() {
        orderItemAdapter.retry()
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            orderItemAdapter.loadStateFlow.collect(LoadStateCollector())
        }
    }

    private inner class LoadStateCollector : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(loadState: CombinedLoadStates) {
            LoadStateHandler(
                loadState,
                onRefreshLoading = { showLoadingIfNotRefreshing() },
                onRefreshNotLoading = { onLoadSuccess() },
                onRefreshError = { error -> onLoadError(error) },
                onAppendLoading = { setAppendLoading() },
                onAppendError = { setAppendError() },
                onAppendNotLoading = { setAppendNotLoading() }

            ).handleLoadState()
        }

        private fun showLoadingIfNotRefreshing() {
            // A swipe refresh already has its own gesture feedback, so the blocking dialog is only
            // shown for other loads.
            if (!isRefreshRequested) {
                LoadingDialogHolder.show(viewContext, false, R.raw.loading)
            }
        }

        private fun onLoadSuccess() {
            LoadingDialogHolder.dismiss()
            isRefreshRequested = false
            binding.rootView.hideErrorLayout()
           // The empty view is visible only when the finished refresh produced no items.
           binding.emptyView.visibility = if (orderItemAdapter.snapshot().isEmpty()) View.VISIBLE else View.GONE
        }

        private fun onLoadError(error: ApiError?) {
            LoadingDialogHolder.dismiss()
            // For loads not started by a swipe, the list is replaced by an error layout; a null
            // error falls back to the generic server-error text and image, and its retry calls
            // adapter.retry().
            if (!isRefreshRequested) {
                binding.rootView.showErrorLayout(
                    textError = error?.serverMessage ?: getString(R.string.server_error),
                    list = error?.fieldErrors.flattenStringLists(),
                    imageRes = error?.img ?: R.drawable.ic_server_error,
                    setonRetry = { retryAdapter() }
                )
            } else {
                // A swipe-refresh failure keeps the current screen and only reports the error, and
                // nothing is shown when the error is null.
                error?.let { showApiError(it, requireActivity()) }
            }
        }

        private fun retryAdapter() {
            orderItemAdapter.retry()
        }

        private fun setAppendLoading() {
            loadingStateAdapter.loadState = LoadState.Loading
        }

        private fun setAppendError() {
            loadingStateAdapter.loadState = LoadState.Error(
                Throwable(getString(R.string.load_state_append_error))
            )
        }

        private fun setAppendNotLoading() {
            // NotLoading(true) marks the end of pagination as reached for the footer.
            loadingStateAdapter.loadState = LoadState.NotLoading(true)
        }

    }

    private fun setupSwipeRefresh() {

        binding.swipeRefresh.setColorSchemeResources(R.color.orange)
        binding.swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
    }

    private fun onSwipeRefresh() {
        // Hides the swipe spinner at once; because isRefreshRequested is then true, the refresh
        // also runs without the loading dialog.
        binding.swipeRefresh.isRefreshing = false
        isRefreshRequested = true
        orderItemAdapter.refresh()
    }
}

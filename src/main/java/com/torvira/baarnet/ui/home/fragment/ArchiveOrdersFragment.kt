package com.torvira.baarnet.ui.home.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.ApiError
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.invoice.activity.InvoiceActivity
import com.torvira.baarnet.ui.order.activity.OrderDetailsActivity
import com.torvira.baarnet.util.LoadStateHandler
import com.torvira.baarnet.util.flattenStringLists
import com.torvira.baarnet.viewModel.order.OrderListViewModel
import app.binding.ArchiveOrdersBinding
import app.model.Order
import app.orders.OrderAdapter
import message.MessageType
import enums.OrderStatus
import loader.LoadingDialogHolder
import of.BaseView
import app.paging.ui.LoadingStateAdapter
import dialog.ConfirmDialogFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ArchiveOrdersFragment : HomeListFragmentBase(), BaseView {
    private lateinit var binding: ArchiveOrdersBinding
    private lateinit var orderItemAdapter: OrderAdapter
    private lateinit var loadingStateAdapter: LoadingStateAdapter
    private val orderListViewModel: OrderListViewModel by viewModels()
    private var refreshRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ArchiveOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from details or invoice reloads the list. Each
        // call replaces the previous collection. submitData with the lifecycle replaces whatever
        // paging data the adapter held before.
        fetchOrderList()
    }


    /**
     *  Core Initialization
     */
    private fun initViews() {
        setupRecyclerView()
        observeLoadState()
        setupSwipeRefresh()
        observeEventBus()
    }

    override val viewContext: Context get() = requireContext()
    override fun clearBackStack() {}


    /**
     *  Order List Setup & Interaction
     */
    private fun setupRecyclerView() {
        orderItemAdapter = OrderAdapter(
            orderType = OrderAdapter.ARCHIVE,
            onFirstAction = { order ->
                // Launch order details screen
                val intent = Intent(context, OrderDetailsActivity::class.java).apply {
                    putExtra("order_id", order.idAlias)
                    // Opening from the archive asks the details screen to offer the driver score
                    // dialog.
                    putExtra("show_driver_score_dialog", true)
                }
                startActivity(intent)
            },
            onSecondAction = { order ->
                lifecycleScope.launch { orderListViewModel.onInvoiceOpened() }

                // Open the invoice activity for the selected order
                Intent(context, InvoiceActivity::class.java)
                    .putExtra("order_id", order.idAlias)
                    .also(::startActivity)
            },
            onThirdAction = { order ->
                // Ask user to delete archive item; use localized strings
                confirmDelete(order)
            }
        )

        // Create a footer adapter (progressbar, retry, end-of-list messages)
        loadingStateAdapter = LoadingStateAdapter {
            // Footer retry re-runs only the failed page load, not a full refresh.
            orderItemAdapter.retry()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The footer shows append progress, append errors with retry, and the end-of-list
            // state beneath the orders.
            adapter = orderItemAdapter.withLoadStateFooter(loadingStateAdapter)
        }
    }

    private fun confirmDelete(order: Order) {
        // Ask user to delete archive item; use localized strings
        ConfirmDialogFragment(
            message_title = getString(AppResources.StringRes.delete_order),
            message_body = getString(AppResources.StringRes.question_delete_order),
            negativeText = getString(AppResources.StringRes.close),
            positiveClick =  { onDeleteConfirmed(order) }
        ).show(childFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
    }

    private fun onDeleteConfirmed(order: Order) {
        // Call delete
        deleteOrder(order)
    }


    /**
     *  Load State Handling
     */
    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every paging load-state change is routed through LoadStateHandler. The lambdas are
            // positional: loading, refresh done, refresh error, end of list, append error, append
            // loading.
            orderItemAdapter.loadStateFlow.collect { loadState ->
                LoadStateHandler(loadState,
                {
                    showLoadingIfNeeded()
                }, {
                    onRefreshLoaded()
                }, { error ->
                    onLoadError(error)
                },  {
                    showEndOfList()
                },  {
                    showAppendError()
                },{
                    showAppendLoading()
                }).handleLoadState()
            }
        }
    }

    private fun setupSwipeRefresh() = with(binding.swipeRefresh) {
        setColorSchemeResources(AppResources.ColorRes.orange)
        setOnRefreshListener {
            // The spinner is hidden at once because the loading feedback comes from the list
            // itself. The flag makes the next load skip the blocking dialog, and makes a failure
            // show as an API error instead of the full-screen error layout.
            isRefreshing = false
            refreshRequested = true
            orderItemAdapter.refresh()
        }
    }


    /**
     *  EventBus Listening
     */
    private fun observeEventBus() {
        viewLifecycleOwner.lifecycleScope.launch {
            combine(orderListViewModel.isOrderCanceled(), orderListViewModel.isOrderReviewed()) { canceled, reviewed ->
                canceled || reviewed // Refresh if any of the two events is true
            }.collect { shouldRefresh: Boolean -> if (shouldRefresh) fetchOrderList() // Refresh logic
                // Both flags are reset after acting on them so the combined flow emits false next.
                // Without this, a later emission from the other flag would refetch again for a
                // stale event.
                if (orderListViewModel.isOrderCanceled().value) orderListViewModel.setOrderCanceled(false) // Reset cancel flag
                if (orderListViewModel.isOrderReviewed().value) orderListViewModel.setOrderReviewed(false) // Reset review flag
            }
        }
    }


    /**
     *  UI Load State Display Helpers
     */
    private fun showLoadingIfNeeded() {
        // Show loading dialog unless the load was started by a swipe refresh
        if (!refreshRequested) {
            // The dialog can't be cancelled, so it stays until a load-state callback or the delete
            // result dismisses it.
            LoadingDialogHolder.show(viewContext, false, AppResources.RawRes.loading)
        }
    }

    private fun onRefreshLoaded() {
        LoadingDialogHolder.dismiss()  // Close any loading dialog
        // This is cleared only here, once a refresh has loaded. After a failed swipe refresh it
        // stays true, so later loads keep skipping the dialog until a load succeeds.
        refreshRequested = false  // Reset swipe refresh flag
        binding.rootView.hideErrorLayout()       // Hide error UI if visible
        // The count comes from the adapter's current snapshot. With zero loaded items the empty
        // view is shown.
        binding.emptyView.visibility = if (orderItemAdapter.snapshot().size == 0) View.VISIBLE else View.GONE // empty view visible if no items
    }

    private fun onLoadError(error: ApiError?) {
        LoadingDialogHolder.dismiss()  // Close loading UI
        // refreshRequested tells a user-started swipe refresh apart from a normal load. Only a
        // normal load replaces the screen with the error layout and its retry button.
        if (!refreshRequested) {
            binding.rootView.showErrorLayout(
                textError = error?.serverMessage ?: getString(AppResources.StringRes.server_error),
                list = error?.fieldErrors.flattenStringLists(),
                imageRes = error?.img ?: AppResources.DrawableRes.ic_server_error
            ) {
                retryLoad() // Retry click
            }
        } else {
            // Error after a swipe refresh
            error?.let { showApiError(it, requireActivity()) }
        }
    }

    private fun retryLoad() {
        orderItemAdapter.retry()
    }

    private fun showAppendLoading() {
        loadingStateAdapter.loadState = LoadState.Loading
    }

    private fun showAppendError() {
        // The footer reads its message from a Throwable, so the localized text is wrapped in one.
        loadingStateAdapter.loadState = LoadState.Error(Throwable(getString(AppResources.StringRes.load_state_append_error)))
    }

    private fun showEndOfList() {
        // endOfPaginationReached set to true lets the footer show its end-of-list state instead of
        // staying blank.
        loadingStateAdapter.loadState = LoadState.NotLoading(endOfPaginationReached = true)
    }


    /**
     * Delete operation handler
     */
    private fun deleteOrder(order: Order) {
        lifecycleScope.launch {
            // The collection runs in the fragment's lifecycleScope, so it stops if the fragment is
            // destroyed before the result arrives.
            orderListViewModel.deleteOrder(order.idAlias).collect { state ->
                when (state) {
                    is Result.Loading -> LoadingDialogHolder.show(requireContext(), false, AppResources.RawRes.loading)
                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        // The list is reloaded from the source so the deleted order disappears.
                        orderItemAdapter.refresh() // Refresh the list to reflect deletion
                        binding.emptyView.visibility = if (orderItemAdapter.snapshot().items.toList().isNotEmpty()) {
                            View.GONE } else { View.VISIBLE }

                        // Show success toast message
                        showToast(message = getString(AppResources.StringRes.order_deleted),MessageType.SUCCESS, requireActivity())
                    }
                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        // Show structured API error to the user
                        state.exception.let { showApiError(it, requireActivity()) }
                    }
                }
            }
        }
    }


    private var fetchJob: Job? = null

    /**
     * Launches the order list fetch using Jetpack Paging 3.
     * Collects live paginated data from ViewModel and submits it to RecyclerView Adapter.
     */
    private fun fetchOrderList() {
        fetchJob?.cancel()
        fetchJob = viewLifecycleOwner.lifecycleScope.launch {
            // The status filter is one comma-joined string, so both returned and successful orders
            // come back in a single paged list.
            orderListViewModel.getOrders("${OrderStatus.RETURNED.key},${OrderStatus.SUCCESS.key}")

                .collect { pagingData: PagingData<Order> ->
                    orderItemAdapter.submitData(lifecycle, pagingData) // Submit new data to the adapter (automatically triggers diffing)
                }
        }
    }
}

/*
 * Shows a paged list of orders whose status is the SUCCESS key, and lets each row open either the
 * order details or its invoice. onViewCreated builds the adapter and starts the load-state,
 * swipe-refresh and refresh-event observers, and onResume then starts the fetch that feeds pages
 * into that adapter. Paging load states go through LoadStateHandler into the loading dialog, the
 * full-page error layout and the list footer. The refreshed flag is shared state: swipe refresh
 * sets it, and the refresh-load callbacks read it and reset it.
 */
package com.torvira.baarnet.ui.order.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.ui.LoadingStateAdapter
import of.BaseView
import app.binding.ServiceReportBinding
import app.model.Order
import app.orders.OrderAdapter
import enums.OrderStatus
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.ApiError
import com.torvira.baarnet.ui.invoice.activity.InvoiceActivity
import com.torvira.baarnet.ui.order.activity.OrderDetailsActivity
import com.torvira.baarnet.util.LoadStateHandler
import com.torvira.baarnet.util.flattenStringLists
import com.torvira.baarnet.viewModel.order.OrderListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder

@AndroidEntryPoint
class ServiceReportFragment : HiltServiceReportFragment(), BaseView {

    private lateinit var binding: ServiceReportBinding

    private val orderListViewModel: OrderListViewModel by viewModels()
    private lateinit var orderItemAdapter: OrderAdapter
    private lateinit var loadingStateAdapter: LoadingStateAdapter

    // Set by swipe-to-refresh; suppresses the loading dialog and the error layout
    private var refreshed: Boolean = false

    /**
     * Holds the coroutine currently collecting the paging flow, so a new fetch can cancel the old
     * one and only one flow submits to the adapter.
     */
    private var fetchJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ServiceReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Fetches again each time the fragment resumes, for example on return from the details or
     * invoice screen; the adapter already exists because onViewCreated runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        fetchOrderList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    // --- Events ---
    private fun observeEventBus() {
        viewLifecycleOwner.lifecycleScope.launch {
            orderListViewModel.refreshEvent().collect {
                if (it) {
                    // Clearing the event before fetching means one true value leads to one fetch,
                    // not another fetch each time the same value is seen.
                    orderListViewModel.setRefreshEvent(false)
                    fetchOrderList()
                }
            }
        }
    }

    // --- Data Fetching ---
    private fun fetchOrderList() {
        // The list is always requested for the SUCCESS status, passed as the string form of its
        // key.
        val status = OrderStatus.SUCCESS.key.toString()
        fetchJob?.cancel()
        fetchJob = viewLifecycleOwner.lifecycleScope.launch {
            orderListViewModel.getOrders(status).collect {
                // Each page emission replaces the adapter's data, tied to the fragment's
                // lifecycle.
                orderItemAdapter.submitData(lifecycle, it)
            }
        }
    }

    // --- View Setup ---
    private fun setUpViews() {
        setupRecyclerView()       // Setup adapter and recycler
        observeLoadState()        // Observe paging load state
        setupSwipeRefresh()       // Swipe-to-refresh behavior
        observeEventBus()
    }

    private fun setupRecyclerView() {
        orderItemAdapter = OrderAdapter(
            orderType = OrderAdapter.SERVICE_REPORT,
            onFirstAction = { order ->
                navigateToOrderDetails(order)
            },
            onSecondAction = {
                navigateToInvoice(it)
            }
        )

        // The footer's retry button retries the failed page load on the main adapter.
        loadingStateAdapter = LoadingStateAdapter { retryAdapter() }
        binding.ordersList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.ordersList.adapter = orderItemAdapter.withLoadStateFooter(loadingStateAdapter)
    }

    private fun navigateToOrderDetails(order: Order) {
        startActivity(Intent(context, OrderDetailsActivity::class.java).apply {
            // Both screens receive the order by the same "order_id" extra, taken from idAlias.
            putExtra("order_id", order.idAlias)
            putExtra("show_driver_score_dialog", true)
        })
    }

    private fun navigateToInvoice(order: Order) {
        lifecycleScope.launch {
            // onInvoiceOpened runs in its own coroutine, and the invoice screen is started
            // without waiting for it to finish.
            orderListViewModel.onInvoiceOpened()
        }

        startActivity(Intent(context, InvoiceActivity::class.java).apply {
            putExtra("order_id", order.idAlias)
        })
    }

    private fun retryAdapter() {
        orderItemAdapter.retry()
    }

    // --- Paging Load State Handling ---
    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            orderItemAdapter.loadStateFlow.collect {
                handleLoadState(it)
            }
        }
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.setColorSchemeResources(R.color.orange)
        binding.refreshLayout.setOnRefreshListener { onSwipeRefresh() }
    }

    private fun onSwipeRefresh() {
        // The swipe spinner is hidden at once, and refreshed makes showLoading skip the dialog, so
        // a pull-to-refresh reloads without a blocking dialog.
        binding.refreshLayout.isRefreshing = false
        refreshed = true
        orderItemAdapter.refresh()
    }

    private fun handleLoadState(loadState: CombinedLoadStates) {
        LoadStateHandler(
            loadState = loadState,
            onRefreshLoading = ::showLoading,
            onRefreshNotLoading = ::hideLoading,
            onRefreshError = ::showError,
            onAppendLoading = ::showAppendLoading,
            onAppendError = ::showAppendError,
            onAppendNotLoading = ::showAppendEnd
        ).handleLoadState()
    }

    // --- Loading States ---
    private fun showLoading() {
        // The blocking dialog appears only for loads not started by swipe refresh, such as the
        // first load and later fetches.
        if (!refreshed) LoadingDialogHolder.show(viewContext, false, R.raw.loading)
    }

    private fun hideLoading() {
        LoadingDialogHolder.dismiss()
        // Resetting here means the next non-swipe load shows the dialog again.
        refreshed = false
        binding.rootLayout.hideErrorLayout()
        // Uses the loaded snapshot: if a refresh returns 0 items, the empty text shows; if it
        // returns 5, it stays hidden.
        binding.emptyText.visibility = if (orderItemAdapter.snapshot().size == 0) View.VISIBLE else View.GONE
    }

    // --- Error Handling ---
    private fun showError(error: ApiError?) {
        LoadingDialogHolder.dismiss()
        // A failed load not started by swipe refresh replaces the list with the error layout, and
        // its retry button calls the adapter's retry.
        if (!refreshed) {
            // If error is null, the layout falls back to the server_error text and the
            // ic_server_error image.
            binding.rootLayout.showErrorLayout(
                textError = error?.serverMessage ?: getString(R.string.server_error),
                list = error?.fieldErrors.flattenStringLists(),
                imageRes = error?.img ?: R.drawable.ic_server_error,
                setonRetry = { retryLoad() }
            )
        } else {
            // After a swipe refresh the current list stays visible and the error is passed to
            // showApiError; a null error shows nothing.
            error?.let { showApiError(it, requireActivity()) }
        }
    }

    private fun retryLoad() = orderItemAdapter.retry()

    // --- Append Load States ---
    private fun showAppendLoading() {
        loadingStateAdapter.loadState = LoadState.Loading
    }

    private fun showAppendError() {
        // The footer gets an error carrying the localized append-failure message, which lets it
        // offer retry.
        loadingStateAdapter.loadState = LoadState.Error(Throwable(getString(R.string.load_state_append_error)))
    }

    private fun showAppendEnd() {
        // NotLoading(true) marks the end of pagination, so the footer shows no loader.
        loadingStateAdapter.loadState = LoadState.NotLoading(true)
    }


    // --- BaseView ---
    override val viewContext: Context get() = requireContext()

    /**
     * Left empty on purpose: this fragment has no back stack of its own to clear.
     */
    override fun clearBackStack() {}
}

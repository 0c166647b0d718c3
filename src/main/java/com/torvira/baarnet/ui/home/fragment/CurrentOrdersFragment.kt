/*
 * Shows the user's current orders as a paged list, with pull-to-refresh, a footer for the append
 * state, order cancellation and a link to order tracking. onViewCreated calls setupViews, which
 * registers the tracking launcher, builds the adapters and then starts the load-state, swipe and
 * flag collectors. onResume calls fetchOrderList, which restarts the collection of the view
 * model's paging flow into the adapter. The isRefreshing field is shared by the swipe listener and
 * the load-state callbacks. They use it to choose between a blocking loading dialog with an inline
 * error layout and a lighter response. Cancelling an order goes through a confirm dialog and then
 * the view model's result flow, which branches on the response code.
 */
package com.torvira.baarnet.ui.home.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import of.BaseView
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.order.activity.OrderTrackingActivity
import com.torvira.baarnet.util.LoadStateHandler
import com.torvira.baarnet.util.flattenStringLists
import com.torvira.baarnet.viewModel.main.MainViewModel
import com.torvira.baarnet.viewModel.order.OrderListViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentCurrentOrdersBinding
import dialog.ConfirmDialogFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import app.paging.ui.LoadingStateAdapter
import message.MessageType
import app.model.Order
import app.orders.OrderAdapter

@AndroidEntryPoint
class CurrentOrdersFragment : HomeDetailFragmentBase(), BaseView {

    /**
     * Scoped to this fragment, unlike mainViewModel, which is shared by every fragment of the host
     * activity.
     */
    private val orderListViewModel: OrderListViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    private lateinit var binding: FragmentCurrentOrdersBinding
    private lateinit var orderItemAdapter: OrderAdapter
    private lateinit var loadingStateAdapter: LoadingStateAdapter

    /**
     * Set only by the swipe listener and cleared when a refresh finishes without error. While it
     * is true, refresh loading shows no dialog, and refresh errors go to showApiError instead of
     * the inline error layout.
     */
    private var isRefreshing: Boolean = false
    /**
     * Must be registered before the fragment is started, so setupViews registers it first. The
     * first-action callback in initRV launches it.
     */
    private lateinit var orderTrackingLauncher: ActivityResultLauncher<Intent>

    // Access to the shared ViewModel
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Throws if it is read while the fragment is detached.
     */
    override val viewContext: Context get() = requireContext()

    private fun initRV() {
        // The first action asks the view model to load orders and opens tracking with the order's
        // idAlias as "order_id". The third action cancels only after the user confirms.
        orderItemAdapter = OrderAdapter(
            orderType = OrderAdapter.CURRENT,
            onFirstAction = { order ->
                lifecycleScope.launch { orderListViewModel.loadOrders() }
                val bundle = Intent(viewContext, OrderTrackingActivity::class.java).apply {
                    putExtra("order_id", order.idAlias)
                }
                orderTrackingLauncher.launch(bundle)
            },
            onThirdAction = { order ->
                ConfirmDialogFragment(
                    message_title = getString(AppResources.StringRes.cancel_order),
                    message_body = getString(AppResources.StringRes.question_cancel_order),
                    negativeText = getString(AppResources.StringRes.close),
                    positiveClick = { cancelOrder(order) }
                ).show(
                    childFragmentManager, "MESSAGE_DIALOG_FRAGMENT"
                )
            }
        )

        // The footer's retry button re-runs the paging adapter's failed load.
        loadingStateAdapter = LoadingStateAdapter { orderItemAdapter.retry() }

        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            // The load-state callbacks below also write the footer's loadState directly.
            adapter = orderItemAdapter.withLoadStateFooter(loadingStateAdapter)
        }
    }

    private fun loadStateObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            // LoadStateHandler sends each load-state emission to the matching callback. For
            // example, after a swipe the refresh Loading state shows no dialog. The NotLoading
            // state that follows dismisses any dialog, hides the error layout, clears the flag and
            // shows the empty text if the snapshot has no items.
            orderItemAdapter.loadStateFlow.collect { loadState ->
                LoadStateHandler(
                    loadState = loadState,

                    onRefreshLoading = {
                        if (!isRefreshing) {
                            LoadingDialogHolder.show(
                                viewContext,
                                false,
                                AppResources.RawRes.loading
                            )
                        }
                    },

                    onRefreshNotLoading = {
                        LoadingDialogHolder.dismiss()
                        binding.contentLayout.hideErrorLayout()
                        isRefreshing = false

                        val isEmpty = orderItemAdapter.snapshot().isEmpty()
                        binding.emptyText.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    },

                    onRefreshError = { apiError ->
                        LoadingDialogHolder.dismiss()

                        if (!isRefreshing) {
                            // Shows field errors, the server message or a fallback string, and an
                            // image. Its retry button calls the adapter's retry.
                            binding.contentLayout.showErrorLayout(
                                list = apiError?.fieldErrors.flattenStringLists(),
                                textError = apiError?.serverMessage
                                    ?: getString(AppResources.StringRes.server_error),
                                imageRes = apiError?.img ?: AppResources.DrawableRes.ic_server_error
                            ) { orderItemAdapter.retry() }
                        } else {
                            // During a swipe refresh, nothing is shown when apiError is null.
                            apiError?.let {
                                showApiError(apiError, requireActivity())
                            }
                        }
                    },

                    onAppendNotLoading = { loadingStateAdapter.loadState = LoadState.NotLoading(true) },

                    onAppendError = {
                        loadingStateAdapter.loadState =
                            LoadState.Error(Throwable(getString(AppResources.StringRes.load_state_append_error)))
                    },

                    onAppendLoading = { loadingStateAdapter.loadState = LoadState.Loading }).handleLoadState()
            }
        }
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.setColorSchemeResources(AppResources.ColorRes.orange)
        binding.refreshLayout.setOnRefreshListener {
            // The swipe spinner is hidden at once because loading feedback comes from the
            // load-state callbacks. The flag is set before refresh() so that the Loading callback
            // sees it.
            binding.refreshLayout.isRefreshing = false
            isRefreshing = true
            orderItemAdapter.refresh()
        }
    }


    // Refetches the list when any flag is raised, then resets the raised flags
    private fun eventBusObserve() {
        // combine emits when any of the four flags changes, including the resets made inside
        // collect. For example, when paid turns true the combined value is true and the list is
        // fetched. setPaid(false) then leads to an all-false combination, which fetches nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            combine(
                orderListViewModel.refreshing,
                orderListViewModel.loading,
                orderListViewModel.error,
                orderListViewModel.paid
            ) { refreshing, loading, error, paid ->
                refreshing || loading || error || paid
            }.collect { shouldRefresh ->
                if (shouldRefresh) {
                    fetchOrderList()
                }
                // These read the current values, so only the flags that are still raised get
                // cleared.
                if (orderListViewModel.refreshing.value) orderListViewModel.setRefreshing(false)
                if (orderListViewModel.loading.value) orderListViewModel.setLoading(false)
                if (orderListViewModel.error.value) orderListViewModel.setError(false)
                if (orderListViewModel.paid.value) orderListViewModel.setPaid(false)
            }
        }
    }

    /**
     * Holds the one collector of pagingData, so two collectors never submit to the same adapter.
     */
    private var fetchJob: Job? = null

    private fun fetchOrderList() {
        // Cancelling the previous collection first means that repeated calls from onResume and the
        // flag collector replace the collection rather than stack up.
        fetchJob?.cancel()
        // This runs in the fragment's lifecycleScope, not the view's, so it is cancelled when the
        // fragment is destroyed or the next call replaces it.
        fetchJob = lifecycleScope.launch {
            orderListViewModel.pagingData.collect {
                // The lifecycle-taking submitData does not suspend. The adapter uses the lifecycle
                // to handle the data.
                orderItemAdapter.submitData(lifecycle, it)
            }
        }
    }

    fun cancelOrder(order: Order) {
        lifecycleScope.launch {
            orderListViewModel.cancelOrder(order.idAlias).collect { result ->
                when (result) {
                    is Result.Loading -> LoadingDialogHolder.show(
                        requireContext(), false, AppResources.RawRes.loading
                    )

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        // The code read from the response body picks the branch: 200 is success,
                        // 401 leads to login, and any other code shows the body's message.
                        val resultCode = result.data.readResult()
                        when (resultCode) {
                            200 -> {
                                orderItemAdapter.refresh()
                                binding.emptyText.visibility = if (orderItemAdapter.snapshot().items.toList().isNotEmpty()) View.GONE else View.VISIBLE
                                
                                val message = getString(AppResources.StringRes.order_canceled)
                                showToast(message, MessageType.SUCCESS, requireActivity())
                            }

                            401 -> {
                                navigateToLogin()
                            }

                            else -> {
                                val message = result.data.readMessage()
                                showServerError(
                                    activity = requireActivity(), message = message
                                )
                            }
                        }
                    }

                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        // A failed request, as opposed to a non-200 code, is shown from the
                        // error's exception.
                        showApiError(result.exception, requireActivity())

                    }
                }
            }
        }
    }

    /**
     * The order matters. The launcher must exist before any action callback can fire. initRV must
     * run before the other setup steps, because they use the lateinit orderItemAdapter and
     * loadingStateAdapter.
     */
    private fun setupViews() {
        registerOrderTrackingLauncher()
        initRV()
        loadStateObserve()
        setupSwipeRefresh()
        eventBusObserve()
    }

    /**
     * Clears the stored token through userViewModel in a coroutine.
     */
    override fun clearBackStack() {
        lifecycleScope.launch {
            userViewModel.clearToken()
        }
    }

    fun registerOrderTrackingLauncher() {
        orderTrackingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    // The update flag is raised only when the result is OK and the "is_paid" extra
                    // is present and true.
                    if (data != null && data.hasExtra("is_paid")) {
                        val isPaid = data.getBooleanExtra("is_paid", false)
                        if (isPaid) {
                            // mainViewModel is activity-scoped, so other fragments of the same
                            // activity can observe this flag.
                            mainViewModel.setUpdateRequired(true)
                        }
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // All setup steps read binding, so setupViews may only run after this assignment.
        binding = FragmentCurrentOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example on returning from tracking, so the list is collected
        // again each time.
        fetchOrderList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

}

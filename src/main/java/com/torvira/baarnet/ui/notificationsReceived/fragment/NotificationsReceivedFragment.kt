/*
 * Shows a paged list of received notifications in a RecyclerView, with a footer row that reports
 * page-append loading and retries failed pages. initViews builds the adapters first, then collects
 * their load states, then attaches swipe-to-refresh, and only then submits the view model's paging
 * stream. The refreshRequested flag, set by a swipe and cleared when a refresh finishes, chooses
 * between a blocking loading dialog with a full-screen error layout and a lighter error report.
 * Tapping a row opens a details activity that receives the notification as JSON.
 */
package com.torvira.baarnet.ui.notificationsReceived.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torvira.baarnet.R
import com.torvira.baarnet.ui.notificationsReceived.activity.NotificationDetailsActivity
import com.torvira.baarnet.util.LoadStateHandler
import com.torvira.baarnet.util.flattenStringLists
import com.torvira.baarnet.viewModel.notification.NotificationsReceivedViewModel
import adapter.NotificationAdapter
import app.paging.ui.LoadingStateAdapter
import app.model.Notification
import app.binding.NotificationsReceivedBinding
import of.BaseView
import loader.LoadingDialogHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsReceivedFragment : NotificationsReceivedFragmentBase() , BaseView {
    private lateinit var binding: NotificationsReceivedBinding
    private lateinit var notificationAdapter: NotificationAdapter
    private lateinit var loadingStateAdapter: LoadingStateAdapter
    // Set by pull-to-refresh; suppresses the loading dialog and full-screen error layout
    private var refreshRequested = false
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation on
     * configuration changes.
     */
    private val viewModel: NotificationsReceivedViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = NotificationsReceivedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Order matters: the lateinit adapters must exist before observeLoadState reads loadStateFlow
     * or a swipe calls refresh, or an UninitializedPropertyAccessException is thrown.
     */
    private fun initViews() {
        setupRecyclerView()
        observeLoadState()
        setupSwipeRefresh()
        fetchNotifications()
    }

    private fun setupRecyclerView() {
        notificationAdapter = NotificationAdapter { notification ->
            openNotificationDetails(notification)
        }
        loadingStateAdapter = LoadingStateAdapter { notificationAdapter.retry() }

        binding.rvOrders.layoutManager = LinearLayoutManager(requireContext())
        // withLoadStateFooter wraps both adapters in one ConcatAdapter, and the footer's loadState
        // is also set by hand in the append callbacks below.
        binding.rvOrders.adapter = notificationAdapter.withLoadStateFooter(loadingStateAdapter)
    }

    private fun observeLoadState() {
        // The view lifecycle scope cancels this collection when the view is destroyed, so binding
        // is not touched after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            notificationAdapter.loadStateFlow.collect { loadStates ->
                LoadStateHandler(
                    loadStates,
                    onRefreshLoading = {
                        if (!refreshRequested) {
                            // Shown only for refreshes not started by a swipe, such as the first
                            // load.
                            LoadingDialogHolder.show(viewContext,false, R.raw.loading)
                        }
                    },
                    onRefreshNotLoading = {
                        LoadingDialogHolder.dismiss()
                        refreshRequested = false
                        val rootView = binding.rootView
                        rootView.hideErrorLayout()
                        binding.tvEmpty.visibility =
                            if (notificationAdapter.snapshot().size == 0) View.VISIBLE else View.GONE
                    },
                    onRefreshError = { apiError ->
                        LoadingDialogHolder.dismiss()
                        if (!refreshRequested) {
                            val rootView = binding.rootView
                            // A non-swipe refresh failure replaces the content with the server
                            // message, or the fallback string and icon when apiError is null, plus
                            // a retry action.
                            rootView.showErrorLayout(
                                textError = apiError?.serverMessage ?: getString(R.string.server_error),
                                list = apiError?.fieldErrors.flattenStringLists(),
                                imageRes = apiError?.img ?: R.drawable.ic_server_error,
                                setonRetry = { notificationAdapter.retry() }
                            )
                        } else {
                            // A swipe refresh failure keeps the current list and reports through
                            // showApiError, and a null apiError shows nothing.
                            apiError?.let { showApiError(it, requireActivity()) }
                        }
                    },
                    onAppendNotLoading = {
                        loadingStateAdapter.loadState = LoadState.NotLoading(true)
                    },
                    onAppendError = {
                        loadingStateAdapter.loadState = LoadState.Error(
                            Throwable(getString(R.string.load_state_append_error))
                        )
                    },
                    onAppendLoading = {
                        loadingStateAdapter.loadState = LoadState.Loading
                    }
                ).handleLoadState()
            }
        }
    }

    private fun setupSwipeRefresh() = with(binding) {
        swipeRefresh.setColorSchemeResources(R.color.orange)
        swipeRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once, and with refreshRequested set the dialog is
            // skipped too, so the refresh shows no progress indicator.
            swipeRefresh.isRefreshing = false
            refreshRequested = true
            notificationAdapter.refresh()
        }
    }

    private fun fetchNotifications() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work on an older PagingData once a newer one arrives, and this
            // submitData overload takes the lifecycle and does not suspend.
            viewModel.getNotifications().collectLatest { pagingData ->
                notificationAdapter.submitData(lifecycle, pagingData)
            }
        }
    }

    private fun openNotificationDetails(notification: Notification) {
        startActivity(Intent(requireActivity(), NotificationDetailsActivity::class.java).apply {
            // The "notification" key must match the one the details activity reads.
            putExtra("notification", Gson().toJson(notification))
        })
    }
    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    override val viewContext: Context get() = requireContext()
    override fun clearBackStack() {}

}

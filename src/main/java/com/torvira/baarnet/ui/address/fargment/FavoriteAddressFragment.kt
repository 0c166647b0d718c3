/*
 * Shows the user's favorite addresses as a paged list in one of two modes. In home mode it shows
 * an add button. In picker mode it shows a toolbar, and tapping an address pops the fragment and
 * passes the address to the callback. setUp wires the adapters, the load-state observer, swipe
 * refresh and the paging collection, and the paged flow from FavoriteAddressViewModel feeds
 * AddressAdapter. The adapter's load states then drive a blocking loading dialog, a full error
 * layout, the empty view and the footer. Deletes go through a confirm dialog and the view model's
 * result flow, and the refreshed flag is shared between swipe refresh and the load-state
 * callbacks.
 */
package com.torvira.baarnet.ui.address.fargment

import adapters.AddressAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.address.activity.AddFavoriteAddressActivity
import com.torvira.baarnet.util.LoadStateHandler
import com.torvira.baarnet.util.flattenStringLists
import com.torvira.baarnet.viewModel.address.FavoriteAddressViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FavoriteAddressBinding
import dialog.ConfirmDialogFragment
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import app.paging.ui.LoadingStateAdapter
import message.MessageType
import app.model.Address
import of.BaseView

/**
 * Both constructor arguments are lost if the system recreates the fragment, which uses the no-arg
 * defaults: home mode with no callback. So a picker that the system rebuilt takes itself off the
 * back stack.
 */
@AndroidEntryPoint
class FavoriteAddressFragment(
    private val openedFromHome: Boolean = true,
    private val clickOnConfirm: ((Address) -> Unit)? = null
) : FavoriteAddressFragmentBase(), BaseView {
    private val userViewModel: UserViewModel by viewModels()
    private lateinit var binding: FavoriteAddressBinding
    val favoriteViewModel: FavoriteAddressViewModel by viewModels()

    private lateinit var addressAdapter: AddressAdapter

    private lateinit var loadingStateAdapter: LoadingStateAdapter

    /**
     * Set to true by a swipe and cleared when the refresh reaches NotLoading. While it is true,
     * the load-state handler skips the blocking dialog and reports refresh errors with
     * showApiError instead of the full error layout.
     */
    private var refreshed = false

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is created. Only RESULT_OK reloads the list; a cancelled add screen
     * leaves it as it is.
     */
    private val addAddressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            addressAdapter.refresh()
        }
    }

    override val viewContext: Context
        get() = requireContext()

    /**
     * Here clearing the back stack only means clearing the stored token through the user view
     * model, launched in the fragment's lifecycleScope.
     */
    override fun clearBackStack() {
        lifecycleScope.launch { userViewModel.clearToken() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate tell whether the fragment being restored was opened as a picker.
        outState.putBoolean(OPENED_FROM_HOME, openedFromHome)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation savedInstanceState is null, so the comparison is false and nothing is
        // popped. A restored bundle saved in picker mode holds false and pops, and a bundle
        // without the key also reads false.
        if (savedInstanceState?.getBoolean(OPENED_FROM_HOME) == false) parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FavoriteAddressBinding.inflateWithAttach(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consume touches so they do not reach the views underneath this fragment
        view.setOnTouchListener { _, _ -> true }
        setUp()
    }

    /**
     * setupAdapters must run before observeLoadState and fetchAddresses, because both read the
     * lateinit addressAdapter. updateModeViews and setTitle only touch the binding.
     */
    private fun setUp() {
        updateModeViews()
        setTitle()
        setupAdapters()
        observeLoadState()
        setupSwipeRefresh()
        fetchAddresses()
        setupClickListeners()
    }

    private fun setTitle() {
        binding.defaultToolbar.titleText.text = getString(R.string.selected_addresses)
    }

    private fun updateModeViews() {
        binding.btnAddAddress.visibility =
            if (openedFromHome) VISIBLE else GONE
        binding.defaultToolbar.root.visibility =
            if (openedFromHome) GONE else VISIBLE
    }

    fun setupAdapters() {
        // Item taps only act in picker mode. The fragment pops itself first and then hands the
        // tapped address to clickOnConfirm, if one was given. Delete taps only open a confirm
        // dialog, whose positive click calls deleteAddress.
        addressAdapter = AddressAdapter(openedFromHome, onItemClick = {
            if (!openedFromHome) {
                activity?.supportFragmentManager?.popBackStack()
                clickOnConfirm?.invoke(it)
            }
        }, onDeleteClick = { address ->
            ConfirmDialogFragment(message_title = getString(R.string.delete_address),
                message_body = getString(R.string.question_delete_address),
                negativeText = getString(R.string.close),
                positiveClick = {
                    deleteAddress(address)
                }).show(childFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
        })

        // The footer's retry button calls addressAdapter.retry, which repeats the failed page
        // load.
        loadingStateAdapter =
            LoadingStateAdapter { addressAdapter.retry() }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(viewContext, LinearLayoutManager.VERTICAL, false)
            // The list adapter is concatenated with the footer, so the footer row shows below the
            // last address.
            adapter = addressAdapter.withLoadStateFooter(loadingStateAdapter)
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeResources(R.color.orange)
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is hidden at once. Because refreshed is now true, the reload also
            // runs without the loading dialog, so a pull refresh shows no progress indicator.
            binding.swipeRefresh.isRefreshing = false
            refreshed = true
            addressAdapter.refresh()
        }
    }

    private fun setupClickListeners() {
        binding.defaultToolbar.backButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.btnAddAddress.setOnClickListener {
            addAddressLauncher.launch(Intent(viewContext, AddFavoriteAddressActivity::class.java))
        }
    }

    fun deleteAddress(favoriteAddress: Address) {
        lifecycleScope.launch {
            // The address must have a non-null id; a null id throws before the request is made.
            favoriteViewModel.deleteAddress(favoriteAddress.id!!).collect { result ->
                when (result) {
                    is Result.Loading -> LoadingDialogHolder.show(
                        requireContext(),
                        false,
                        R.raw.loading
                    )

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        result.data.run {
                            // The status is read from the response body. 200 reloads the list and
                            // shows a toast, 401 goes to login, and any other status shows the
                            // server's message.
                            val status = readResult()
                            when (status) {
                                200 -> {
                                    addressAdapter.refresh()
                                    // The empty view is also set again by onRefreshNotLoading once
                                    // the reload that refresh() starts has finished.
                                    binding.emptyView.visibility = if (addressAdapter.snapshot().items.isEmpty()) VISIBLE else GONE
                                    showToast(getString(R.string.address_deleted), MessageType.SUCCESS, requireActivity())
                                }

                                401 -> {
                                    navigateToLogin()
                                }

                                else -> showServerError(requireActivity(), readMessage())                            }
                        }
                    }

                    is Result.Error -> {
                        // The dialog shown on Loading is dismissed on both Success and Error, so a
                        // failed delete does not leave it on screen.
                        LoadingDialogHolder.dismiss()
                        showApiError(result.exception, requireActivity())
                    }
                }
            }
        }
    }

    fun fetchAddresses() {
        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed, and
        // each new paged snapshot replaces the adapter's data.
        viewLifecycleOwner.lifecycleScope.launch {
            favoriteViewModel.pagedAddresses.collect {
                addressAdapter.submitData(lifecycle, it)
            }
        }
    }

    fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each load-state change is routed by LoadStateHandler. Refresh states control the
            // dialog, the error layout and the empty view, and append states set the footer.
            addressAdapter.loadStateFlow.collect { loadStates ->
                LoadStateHandler(loadState = loadStates,
                    onRefreshLoading = {
                        if (!refreshed)
                            LoadingDialogHolder.show(viewContext, false, R.raw.loading)
                    },

                    onRefreshNotLoading = {
                        LoadingDialogHolder.dismiss()
                        refreshed = false
                        binding.rootView.hideErrorLayout()
                        binding.emptyView.visibility = if (addressAdapter.snapshot().size == 0) VISIBLE else GONE
                    },

                    onRefreshError = { networkError ->
                        LoadingDialogHolder.dismiss()
                        if (!refreshed)
                            binding.rootView.showErrorLayout(
                                textError = networkError?.serverMessage
                                    ?: getString(R.string.server_error),
                                list = networkError?.fieldErrors.flattenStringLists(),
                                imageRes = networkError?.img ?: R.drawable.ic_server_error,
                                setonRetry = { addressAdapter.retry() })
                        else if (networkError != null) showApiError(networkError, requireActivity())
                    },

                    onAppendNotLoading = {
                        loadingStateAdapter.loadState = LoadState.NotLoading(endOfPaginationReached = true)
                    },

                    onAppendError = {
                        loadingStateAdapter.loadState = LoadState.Error(Throwable(getString(R.string.load_state_append_error)))
                    },

                    onAppendLoading = {
                        loadingStateAdapter.loadState = LoadState.Loading
                    }).handleLoadState()
            }
        }
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the mode and onCreate reads it back.
         */
        private const val OPENED_FROM_HOME = "opened_from_home"
    }
}

/*
 * Shows gift cards loaded through GiftCardViewModel and lets the user check a typed code.
 * fetchGiftCards and verifyGiftCard each launch a coroutine in lifecycleScope that collects a
 * view-model flow through a small FlowCollector class. That class passes every Result to
 * collectGiftCards or handleGiftCardResult, which toggle the progress bar or loading dialog, fill
 * the adapter, show the empty view or report errors. A successful code check starts a fresh list
 * fetch. Tapping a card hands it to onSelectGiftCard in select mode, and otherwise shows an error
 * toast.
 */
package com.torvira.baarnet.ui.gift.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.GiftCardItemAdapter
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.flattenStringLists
import com.torvira.baarnet.viewModel.gift.GiftCardViewModel
import of.BaseView
import app.binding.GiftCardBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import message.MessageType
import app.model.BaseServerResponse
import app.model.GiftCard
import spinner.SpinnerDrawable
import com.torvira.baarnet.R
import androidx.core.content.ContextCompat

/**
 * The constructor values live only in this instance, and onSaveInstanceState keeps only
 * selectIsEnable, so the two callbacks are lost whenever the system recreates the fragment.
 */
@AndroidEntryPoint
class GiftCardFragment(
    private val selectIsEnable: Boolean = false,
    private val onSelectGiftCard: ((giftCard: GiftCard) -> Unit)? = null,
    private val onBackClick: (() -> Unit)? = null
) : GiftCardFragmentBase(), BaseView {

    /**
     * This is set in onCreateView, and because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: GiftCardBinding
    /**
     * This is scoped to this fragment and created on first access, and both the list fetch and the
     * code check use the same instance.
     */
    private val viewModel: GiftCardViewModel by viewModels()

    /**
     * Handles one emission of the list flow. Loading shows the inline bar. Success hides it and
     * branches on the response code. Error hides it and replaces the root with an error layout
     * whose retry fetches again.
     */
    private suspend fun collectGiftCards(result: Result<BaseServerResponse<List<GiftCard>>>) {
        when (result) {
            is Result.Loading -> {
                binding.progressbar.visibility = View.VISIBLE
            }
            is Result.Success -> {
                binding.progressbar.visibility = View.GONE
                when (result.data.readResult()) {
                    200 -> {
                        binding.emptyView.visibility = View.GONE
                        // A null data body keeps the previous items while the empty view is still
                        // hidden. The cast relies on setupRecyclerView having installed a
                        // GiftCardItemAdapter.
                        result.data.readData()?.apply {
                            (binding.recyclerView.adapter as GiftCardItemAdapter).setItems(this)
                        }
                    }
                    // 400 and 403 mean there are no cards to show, so only the empty view appears
                    // and no error is raised.
                    400, 403 -> {
                        binding.emptyView.visibility = View.VISIBLE
                    }
                    else -> {
                        // Any other code, such as 500, only shows the server message, and the list
                        // keeps whatever it held before.
                        showServerError(requireActivity(), result.data.readMessage())
                    }
                }
            }
            is Result.Error -> {
                binding.progressbar.visibility = View.GONE
                // The server message falls back to the generic server_error string and the image
                // to ic_server_error, and field errors are flattened into one list for display.
                binding.rootView.showErrorLayout(
                    textError = result.exception.serverMessage
                        ?: getString(AppResources.StringRes.server_error),
                    imageRes = result.exception.img ?: AppResources.DrawableRes.ic_server_error,
                    list = result.exception.fieldErrors.flattenStringLists(),
                    setonRetry = { fetchGiftCards() }
                )
            }
        }
    }

    /**
     * Has the same shape as collectGiftCards but is for a single code, showing LoadingDialogHolder
     * instead of the inline bar. The dialog is dismissed on both Success and Error.
     */
    private suspend fun handleGiftCardResult(result: Result<BaseServerResponse<GiftCard>>) {
        when (result) {
            is Result.Loading -> {
                LoadingDialogHolder.show(viewContext, false, AppResources.RawRes.loading)
            }
            is Result.Success -> {
                LoadingDialogHolder.dismiss()
                when (result.data.readResult()) {
                    200 -> {
                        // A valid code reloads the whole list instead of inserting the returned
                        // card, so the list matches what the server now holds.
                        fetchGiftCards()
                    }
                    else -> {
                        showServerError(requireActivity(), result.data.readMessage())
                    }
                }
            }
            is Result.Error -> {
                LoadingDialogHolder.dismiss()
                showApiError(result.exception, requireActivity())
            }
        }
    }

    /**
     * Each fetch creates a new collector that holds the fragment, and it lives only as long as its
     * coroutine in lifecycleScope.
     */
    private class GiftCardsCollector(
        private val fragment: GiftCardFragment
    ) : FlowCollector<Result<BaseServerResponse<List<GiftCard>>>> {
        override suspend fun emit(value: Result<BaseServerResponse<List<GiftCard>>>) {
            fragment.collectGiftCards(value)
        }
    }

    private class GiftCardsVerifier(
        private val fragment: GiftCardFragment
    ) : FlowCollector<Result<BaseServerResponse<GiftCard>>> {
        override suspend fun emit(value: Result<BaseServerResponse<GiftCard>>) {
            fragment.handleGiftCardResult(value)
        }
    }

    /**
     * This runs from onViewCreated, so every recreated view starts a new fetch and registers its
     * listeners again.
     */
    private fun initViews() {
        setupProgressBar()
        fetchGiftCards()
        setupRecyclerView()
        setupListeners()
    }

    private fun setupProgressBar() {
        binding.progressbar.indeterminateDrawable = SpinnerDrawable(ContextCompat.getColor(requireContext(), R.color.purple_medium))
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(viewContext, RecyclerView.VERTICAL, false)
            adapter = GiftCardItemAdapter(selectIsEnable) { giftCard ->
                if (selectIsEnable) {
                    onSelectGiftCard?.invoke(giftCard)
                } else {
                    showToast(context.getString(AppResources.StringRes.use_coupon_error), MessageType.ERROR, requireActivity())
                }
            }
        }
    }

    private fun setupListeners() {
        binding.button.setOnClickListener { onApplyClick(it) }
        if (onBackClick != null) {
            // The callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and does not pile up across view recreations. Without onBackClick, the
            // default back handling applies.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackClick() }
        }
    }

    private fun onApplyClick(view: View) {
        // Only a completely empty field is rejected, so text made only of spaces is still sent to
        // verifyGiftCard.
        if (binding.editText.text.toString().isEmpty()) {
            showToast(getString(AppResources.StringRes.enter_coupon), MessageType.ERROR, requireActivity())
        } else {
            verifyGiftCard(binding.editText.text.toString())
        }
    }

    // Swallows touches so they do not reach the views underneath this fragment
    private fun consumeTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    override fun clearBackStack() {}

    /**
     * requireContext throws when the fragment is not attached, so this is only valid while
     * attached.
     */
    override val viewContext: Context get() = requireContext()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this flag to decide whether a recreated instance removes itself.
        outState.putBoolean(SELECT_MODE, selectIsEnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds the fragment with the defaults: the drawer's list works on, while the
        // invoice's select list has lost its callbacks and so takes itself off the back stack.
        if (savedInstanceState?.getBoolean(SELECT_MODE) == true) parentFragmentManager.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GiftCardBinding.inflateWithAttach(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener { v, event -> consumeTouch(v, event) }
        initViews()
    }

    /**
     * Each call starts a separate collection, so a retry or a refetch after a code check can
     * overlap an earlier one, and both feed collectGiftCards.
     */
    fun fetchGiftCards() {
        lifecycleScope.launch {
            viewModel.getGiftCards().collect(GiftCardsCollector(this@GiftCardFragment))
        }
    }

    fun verifyGiftCard(code: String) {
        lifecycleScope.launch {
            viewModel.getGiftCardByCode(code).collect(GiftCardsVerifier(this@GiftCardFragment))
        }
    }

    companion object {
        /**
         * This is the Bundle key for the select flag written in onSaveInstanceState and read in
         * onCreate.
         */
        private const val SELECT_MODE = "select_mode"
    }
}

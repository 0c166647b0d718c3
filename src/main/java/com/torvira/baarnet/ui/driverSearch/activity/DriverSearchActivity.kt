/*
 * Shows a waiting screen while an order searches for a driver, using a one-second counter that
 * saves its progress, checks the order now and then, and cancels the order on its own when the
 * view model's limit is reached. Intent extras fill the view model's orderRequest and orderId. The
 * counter job stores each tick through saveSearchInfo. checkOrderStatus runs every 40 ticks, and
 * also when the accepted flow emits true; it opens tracking once deliveriesAlias is not "0". A
 * user cancel closes the screen, while an automatic cancel opens a result dialog whose reorder
 * choice restarts the counter. The view model's eventJob is shared: startTimer replaces it, and
 * cancelOrder and onDestroy cancel it.
 */
package com.torvira.baarnet.ui.driverSearch.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieDrawable
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.order.activity.OrderTrackingActivity
import com.torvira.baarnet.util.dialNumber
import com.torvira.baarnet.util.getSdkParcelable
import com.torvira.baarnet.viewModel.driverSearch.DriverSearchViewModel
import com.torvira.baarnet.viewModel.option.OptionViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import app.binding.ActivityDriverSearchBinding
import app.model.NewOrderRequest
import dagger.hilt.android.AndroidEntryPoint
import message.MessageType
import enums.OrderStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import of.BaseView
import searchresult.SearchResultDialogFragment
import dialog.ConfirmDialogFragment

@AndroidEntryPoint
class DriverSearchActivity : BaseDriverSearchActivity(), BaseView {

    /**
     * The activity itself is the context for loading dialogs, error dialogs and dialing.
     */
    override val viewContext: Context get() = this

    /**
     * Copies the incoming configuration and forces fontScale to 1, so the system font-size setting
     * never enlarges this screen's text; copying leaves the original configuration untouched.
     */
    override fun attachBaseContext(newBase: Context) {
        val config = Configuration(newBase.resources.configuration)
        config.fontScale = 1f
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    /**
     * Set in onCreate before initAll, so every later use finds it set.
     */
    private lateinit var binding: ActivityDriverSearchBinding
    private val driverSearchViewModel: DriverSearchViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val optionViewModel: OptionViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, AppResources.LayoutRes.activity_driver_search)
        initAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The job reference lives in the view model, which outlives a configuration change, so it
        // is cancelled here to stop the ticking loop with the activity.
        driverSearchViewModel.eventJob?.cancel()
    }

    /**
     * startTimer runs before handleIntentExtras, but its loop waits for STARTED, which comes only
     * after onCreate returns, so orderId is already read from the intent by the first tick.
     */
    private fun initAll() {

        registerBackCallback()
        setupToolbar()
        playSearchAnimation()
        startTimer()
        handleIntentExtras()
        setupCancelButton()
        eventBusObserve()
    }

    private fun setupToolbar() {
        with(binding.toolbarBinding) {
            titleText.text = getString(AppResources.StringRes.baarnet_search)
            backButton.visibility = View.GONE
        }
    }

    /**
     * Back never closes the screen directly; it only offers the same cancel confirmation as the
     * cancel button.
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            ConfirmDialogFragment(
                message_title = getString(AppResources.StringRes.cancel_order),
                message_body = getString(AppResources.StringRes.question_cancel_order),
                negativeText = getString(AppResources.StringRes.close),
                positiveClick = { cancelOrder(CANCEL_BY_USER) }
            ).show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
        }
    }

    private fun setupCancelButton() {
        binding.searchButton.setOnClickListener {
            ConfirmDialogFragment(
                message_title = getString(AppResources.StringRes.cancel_order),
                message_body = getString(AppResources.StringRes.question_cancel_order),
                negativeText = getString(AppResources.StringRes.close),
                positiveClick = { cancelOrder(CANCEL_BY_USER) }
            ).show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
        }
    }

    private fun showMessage() {
        // A dialog fragment shown after the state is saved throws, so the result dialog is shown
        // only while the screen is at least STARTED and is silently skipped otherwise.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            SearchResultDialogFragment(
                onNewCargoClick = { addNewOrderInCargoList(it) },
                onContactDispatcherClick = {
                    lifecycleScope.launch {
                        // An empty stored number means none is cached yet, so it is fetched from
                        // the server, which also stores it before dialing.
                        if (optionViewModel.getSupportTelFromDataStore().isEmpty()) getSupportTelFromServer()
                        else dialNumber(viewContext, optionViewModel.getSupportTelFromDataStore())
                    }
                },
                onReorderClick = {
                    it.dismiss()
                    reorder()

                },
                onClose = {
                    ConfirmDialogFragment(
                        message_title = getString(AppResources.StringRes.cancel_order),
                        message_body = getString(AppResources.StringRes.question_cancel_order),
                        negativeText = getString(AppResources.StringRes.close),
                        positiveClick = { cancelOrder(CANCEL_BY_USER) }
                    ).show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
                }
            ).show(supportFragmentManager, "SEARCH_RESULT_DIALOG_FRAGMENT")
        }


    }

    /**
     * Reposts the stored request as a cargo announcement; if order is null, the status is left as
     * it was and the request is still sent. On 200 the result dialog is closed and a confirmation
     * finishes the screen when accepted.
     */
    fun addNewOrderInCargoList(dialog: SearchResultDialogFragment) {
        driverSearchViewModel.orderRequest.order?.orderStatus = OrderStatus.CARGO_ANNOUNCEMENT.key
        lifecycleScope.launch {
            driverSearchViewModel.createOrder(driverSearchViewModel.orderRequest).collect { result ->
                when (result) {
                    is Result.Loading -> LoadingDialogHolder.show(viewContext, false, AppResources.RawRes.loading)

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        dialog.dismiss()
                        when (result.data.readResult()) {
                            200 ->
                                ConfirmDialogFragment(
                                    message_title = getString(AppResources.StringRes.register_order),
                                    message_body = getString(AppResources.StringRes.register_order_in_cargo_description),
                                    hasRedColor = false,
                                    positiveClick = { finish() }
                                ).show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")

                            401 -> navigateToLogin()
                            else -> showServerError(this@DriverSearchActivity, result.data.readMessage())
                        }
                    }

                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        showApiError(result.exception, this@DriverSearchActivity)
                    }
                }
            }
        }
    }

    /**
     * mode picks the path: CANCEL_BY_USER shows a loader, then a toast, and finishes; any other
     * value runs with no loader and opens the search result dialog on success.
     */
    fun cancelOrder(mode: String) {
        lifecycleScope.launch {
            driverSearchViewModel.cancelOrder(driverSearchViewModel.orderId).collect { result ->
                when (result) {
                    is Result.Loading -> {
                        if (mode == CANCEL_BY_USER)
                            LoadingDialogHolder.show(viewContext, false, AppResources.RawRes.loading)
                    }

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        when (result.data.readResult()) {
                            200 -> {
                                // Stops the counter and clears the saved progress with ("0", 0),
                                // so a later search starts fresh.
                                driverSearchViewModel.eventJob?.cancel()
                                driverSearchViewModel.saveSearchInfo("0", 0)
                                if (mode == CANCEL_BY_USER) {
                                    this@DriverSearchActivity.showToast(
                                        getString(AppResources.StringRes.order_canceled),
                                        MessageType.DEFAULT,
                                        this@DriverSearchActivity,
                                    )
                                    finish()
                                } else showMessage()
                            }

                            401 -> navigateToLogin()
                            else -> showServerError(this@DriverSearchActivity, result.data.readMessage())
                        }
                    }

                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        showApiError(result.exception, this@DriverSearchActivity)
                    }
                }
            }
        }
    }

    /**
     * A background poll: only Success is handled, so loading and network errors leave the screen
     * as it is, and result codes other than 200 and 401 are ignored.
     */
    fun checkOrderStatus() {
        lifecycleScope.launch {
            driverSearchViewModel.fetchOrderDetails(driverSearchViewModel.orderId).collect { result ->
                if (result is Result.Success) result.data.apply {
                    when (readResult()) {
                        200 -> {
                            // Any deliveriesAlias other than "0" counts as the order being taken:
                            // saved progress is cleared and tracking opens; a null order does
                            // nothing.
                            readData()?.let { order ->
                                if (order.deliveriesAlias != "0") {
                                    driverSearchViewModel.saveSearchInfo("0", 0)
                                    openOrderTracking()
                                }
                            }
                        }
                        401 -> navigateToLogin()
                    }
                }
            }
        }
    }

    fun eventBusObserve() {
        lifecycleScope.launch {
            driverSearchViewModel.accepted.collect { data ->
                if (data) {
                    checkOrderStatus()
                    // Resets the flag after starting the check, so one true value starts one check
                    // rather than being seen again as a still-true state.
                    driverSearchViewModel.updateAccepted(false)
                }
            }
        }
    }

    /**
     * The two extras are read separately; a missing one leaves the view model's current value as
     * it was.
     */
    private fun handleIntentExtras() {
        intent.extras?.let { bundle ->
            bundle.getSdkParcelable<NewOrderRequest>(EXTRA_NEW_ORDER_INFO)?.let {
                driverSearchViewModel.orderRequest = it
            }
        }

        intent.extras?.apply {
            getString("order_id")?.let {
                driverSearchViewModel.orderId = it
            }
        }
    }

    /**
     * On 200 the number is cached through setSupportTel and then dialed; loading shows nothing,
     * and other codes or errors show a message.
     */
    fun getSupportTelFromServer() {
        lifecycleScope.launch {
            optionViewModel.getSupportTelFlow().collect { result ->

                when (result) {
                    is Result.Loading -> Unit

                    is Result.Success -> when (result.data.readResult()) {
                        200 -> result.data.readData()?.apply {
                            optionViewModel.setSupportTel(value)
                            dialNumber(viewContext, value)
                        }

                        else -> showServerError(this@DriverSearchActivity, result.data.readMessage())
                    }

                    is Result.Error -> showApiError(result.exception, this@DriverSearchActivity)
                }
            }
        }
    }

    /**
     * Hands the same orderId to the tracking screen and finishes this one, so back does not return
     * to the search.
     */
    private fun openOrderTracking() {
        Intent(this@DriverSearchActivity, OrderTrackingActivity::class.java).apply {
            putExtra("order_id", driverSearchViewModel.orderId)
            startActivity(this)
            finish()
        }
    }

    private fun playSearchAnimation() {
        with(binding.ivGift) {
            setAnimation("json/search_truck.json")
            // Speed 2 plays the truck animation twice as fast, and the infinite repeat lasts until
            // the counter's end calls cancelAnimation.
            speed = 2f
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * On 200 the search restarts: the count is saved as 1 before startTimer because startTimer
     * reloads it through loadTriesCount. The animation and empty-text visibility are then set back
     * to what the counter's end changed.
     */
    fun reorder() {
        lifecycleScope.launch {
            driverSearchViewModel.trackOrder(driverSearchViewModel.orderId).collect { result ->
                when (result) {
                    is Result.Loading -> LoadingDialogHolder.show(viewContext, false, AppResources.RawRes.loading)

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        when (result.data.readResult()) {
                            200 -> {
                                driverSearchViewModel.triesCount = 1
                                driverSearchViewModel.saveSearchInfo(driverSearchViewModel.orderId, driverSearchViewModel.triesCount)
                                startTimer()
                                binding.ivGift.visibility = View.VISIBLE
                                binding.ivGift.playAnimation()
                                binding.emptyText.visibility = View.GONE
                            }

                            401 -> navigateToLogin()
                            else -> showServerError(this@DriverSearchActivity, result.data.readMessage())
                        }
                    }

                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        showApiError(result.exception, this@DriverSearchActivity)
                    }
                }
            }
        }
    }

    /**
     * Cancelling the previous job first means only one ticking loop runs, even when reorder calls
     * this again.
     */
    private fun startTimer() {
        driverSearchViewModel.eventJob?.cancel()
        driverSearchViewModel.eventJob = lifecycleScope.launch {

            // The count resumes from the saved value, so a recreated screen goes on counting
            // instead of starting over.
            if (driverSearchViewModel.loadTriesCount() == 0)
                driverSearchViewModel.triesCount = 0
            else driverSearchViewModel.triesCount = driverSearchViewModel.loadTriesCount()

            // The loop is cancelled when the screen drops below STARTED and starts again when it
            // returns; triesCount stays in the view model, so counting continues from where it
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One tick per second; the order status is re-checked every 40 ticks
                while (true) {
                    if (!isActive) return@repeatOnLifecycle
                    driverSearchViewModel.triesCount++
                    driverSearchViewModel.saveSearchInfo(driverSearchViewModel.orderId, driverSearchViewModel.triesCount)
                    // With the count rising by one per tick, checks fire at 40, 80, 120 and so on,
                    // about every 40 seconds.
                    if (driverSearchViewModel.triesCount % 40 == 0) checkOrderStatus()
                    // The count goes up before each delay, so a limit of 300 from a fresh start is
                    // reached after about 299 seconds.
                    if (driverSearchViewModel.triesCount == driverSearchViewModel.maxTries) break
                    delay(1000L)
                }

                // This cancels the very job running this block, but the steps below do not
                // suspend, so they all still run. cancelOrder launches its own coroutine, so it is
                // not cancelled with this job.
                driverSearchViewModel.eventJob?.cancel()
                // The automatic mode skips the loader and, on success, opens the result dialog
                // offering cargo listing, a dispatcher call or a reorder.
                cancelOrder(CANCEL_AUTO)
                binding.emptyText.visibility = View.VISIBLE
                binding.ivGift.visibility = View.GONE
                binding.ivGift.cancelAnimation()
                driverSearchViewModel.saveSearchInfo("0", 0)
            }
        }
    }

    /**
     * Uses BaseView's showToast implementation explicitly.
     */
    override fun showToast(message: String, messageType: MessageType, activity: Activity, toastLength: Int) {
        super<BaseView>.showToast(message, messageType, activity, toastLength)
    }

    /**
     * Here clearing the back stack only clears the stored token.
     */
    override fun clearBackStack() {
        lifecycleScope.launch {
            userViewModel.clearToken()
        }
    }

    /**
     * The extra key read in handleIntentExtras, and the mode values that cancelOrder compares
     * against.
     */
    companion object {
        const val EXTRA_NEW_ORDER_INFO = "new_order_info"
        const val CANCEL_BY_USER = "cancel_by_user"
        const val CANCEL_AUTO = "cancel_auto"
    }
}

package com.torvira.baarnet.ui.order.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OrderTrackingBinding
import app.model.Address
import app.model.BaseServerResponse
import app.model.DriverScoreResult
import app.model.Order
import bottomsheet.BottomSheetFragment
import client.ApiHttpClient
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.map.fragment.OrderTrackingMapFragment
import com.torvira.baarnet.ui.order.dialog.PaymentDialogFragment
import com.torvira.baarnet.ui.wallet.fragment.WalletFragment
import com.torvira.baarnet.util.dialNumber
import com.torvira.baarnet.util.formatThousands
import com.torvira.baarnet.viewModel.option.OptionViewModel
import com.torvira.baarnet.viewModel.order.OrderTrackingViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.ConfirmDialogFragment
import driverstatus.DriverStatusAdapter
import enums.DeliveryEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import message.MessageType
import of.BaseView
import org.belrotro.common.model.LatLng

/**
 * Follows an order on its way: the driver, the delivery statuses (asked every 10 s) and the route
 * on the map, with calls to the driver and to support and the cancel while the driver is still on
 * the way to the origin. When the cargo is unloaded the payment is asked for, and once it is paid,
 * or the order is finished, the driver is rated and the screen closes, returning "is_paid".
 */
@AndroidEntryPoint
class OrderTrackingActivity : OrderTrackingActivityBase(), BaseView {

    // Set by OrderTrackingActivityMembersInjector; loads the driver's picture.
    @Inject
    lateinit var imageLoading: ApiHttpClient

    val viewModel: OrderTrackingViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()
    val optionViewModel: OptionViewModel by viewModels()

    lateinit var binding: OrderTrackingBinding
    lateinit var mapFragment: OrderTrackingMapFragment

    // Created with the activity so the status poll can fill it before the order details arrive.
    val driverStatusItemAdapter = DriverStatusAdapter()

    private var pollJob: Job? = null
    private var driverMobile = ""
    private var driverImageUrl = ""
    private var driverName = ""
    private var ratingSheet: BottomSheetFragment? = null

    override val viewContext: Context
        get() = this

    override fun attachBaseContext(newBase: Context) {
        // The font scale is forced to 1.0 so the system font size cannot enlarge text and break the
        // layout.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, AppResources.LayoutRes.activity_order_tracking)
        viewModel.trackingOrderId = intent.getStringExtra("order_id") ?: ""
        setupMap()
        // A fragment pushed on the back stack (the wallet) and its return both reload the order.
        supportFragmentManager.addOnBackStackChangedListener(OrderTrackingBackStackListener(this))
        lifecycleScope.launch { OnClickRefreshCoroutine(this@OrderTrackingActivity).run() }
        // A payment dialog that the system restored closes itself; it is gone before the status
        // asks for a new one.
        supportFragmentManager.executePendingTransactions()
        observeViewModel()
        loadOrderDetails()
        startPolling()
    }

    /**
     * A notification for an order opens this screen again while it is on top; the new order is
     * followed from then on.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra("order_id")?.let {
            viewModel.trackingOrderId = it
            loadOrderDetails()
        }
    }

    private fun setupMap() {
        // After a recreation the fragment manager already holds the map fragment.
        mapFragment = supportFragmentManager.findFragmentById(binding.frameStatus.id) as? OrderTrackingMapFragment
            ?: OrderTrackingMapFragment().also {
                supportFragmentManager.beginTransaction().replace(binding.frameStatus.id, it).commitNow()
            }
    }

    private fun observeViewModel() {
        lifecycleScope.launch { viewModel.title.collect(AddressTextCollector(this@OrderTrackingActivity)) }
        lifecycleScope.launch { viewModel.loadingState.collect(ArrivalFlagCollector(this@OrderTrackingActivity)) }
        lifecycleScope.launch { viewModel.status.collect(StatusCollector(this@OrderTrackingActivity)) }
        // The rating flow carries the order's own status as the server reports it with the driver.
        lifecycleScope.launch { viewModel.rating.collect(ReturnedStatusCollector(this@OrderTrackingActivity)) }
    }

    // The driver status is asked every 10 seconds while the screen is started.
    private fun startPolling() {
        pollJob?.cancel()
        pollJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DriverStatusPollCoroutine(this@OrderTrackingActivity).run(this)
            }
        }
    }

    suspend fun fetchDriverStatus() {
        viewModel.fetchTracking(viewModel.trackingOrderId).collect(DriverStatusCollector(this))
    }

    fun loadOrderDetails() {
        lifecycleScope.launch {
            viewModel.fetchOrder(viewModel.trackingOrderId).collect(OrderDetailCollector(this@OrderTrackingActivity))
        }
    }

    fun reloadOrder() {
        loadOrderDetails()
    }

    fun setupToolbar() {
        binding.toolbar.backButton.setOnClickListener { finish() }
    }

    fun setupRecyclerView() {
        binding.recyclerSteps.layoutManager = LinearLayoutManager(this)
        binding.recyclerSteps.adapter = driverStatusItemAdapter
    }

    fun setupListeners() {
        binding.imageEnd.setOnClickListener { mapFragment.fitMapToMarkers(viewModel.markers.value) }
        binding.imageDriver.setOnClickListener { toggleFullScreenMap() }
        binding.imageArrow.setOnClickListener { callSupport() }
        binding.imageStart.setOnClickListener { if (driverMobile.isNotEmpty()) dialNumber(viewContext, driverMobile) }
        binding.imagePin.setOnClickListener { if (driverMobile.isNotEmpty()) messageDriver() }
        binding.buttonAction.setOnClickListener {
            ConfirmDialogFragment(
                message_title = getString(AppResources.StringRes.cancel_order),
                message_body = getString(AppResources.StringRes.question_cancel_order),
                negativeText = getString(AppResources.StringRes.close),
                positiveClick = { cancelOrder() }
            ).show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
        }
    }

    /**
     * Fills the screen from the order and hands its addresses to the map: the origin (kept as
     * driverLocation and orderDetails) and the destinations (the routes).
     */
    fun bindOrderDetails(order: Order) {
        val toman = getString(AppResources.StringRes.toman)
        val cost = order.costAlias - (order.giftCardPriceAlias ?: 0)
        binding.textExtraFour.text = order.codeAlias
        // The driver's plate number, beside the order code over the map.
        binding.textExtraThree.text = order.deliveriesNumber
        binding.textExtraThree.visibility = if (order.deliveriesNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textPrice.text = getString(
            if (order.hasInsuranceAlias == 2) AppResources.StringRes.have else AppResources.StringRes.not_have
        )
        binding.textFare.text =
            if (order.workersCount.isNullOrEmpty() || order.workersCount == "0") getString(AppResources.StringRes.not_have)
            else "${order.workersCount} ${getString(AppResources.StringRes.person)}"
        binding.textTitle.text = (order.destinationAddresses?.size ?: 0).toString()
        binding.textExtraOne.text = "${formatThousands(cost)} $toman"
        binding.textDate.text = order.deliveriesFullName

        driverMobile = order.deliveriesMobile.orEmpty()
        driverImageUrl = order.deliveriesImageUrl.orEmpty()
        driverName = order.deliveriesFullName.orEmpty()
        if (driverImageUrl.isNotEmpty()) imageLoading.load(binding.imageCar, driverImageUrl, true)

        // The amount the payment asks for.
        viewModel.lastUpdateTime = cost
        viewModel.isDriverAssigned = order.deliveriesAlias != "0"
        val origin = order.sourceAddress ?: Address()
        viewModel.orderDetails = origin
        viewModel.setDriverLocation(LatLng(origin.lat ?: 0.0, origin.lng ?: 0.0))
        viewModel.setRoutes(order.destinationAddresses ?: emptyList())

        // Back from the wallet, the payment is offered again if the trip is still waiting for it;
        // not while the wallet is open over the trip.
        if (supportFragmentManager.backStackEntryCount == 0)
            lifecycleScope.launch { StatusCollector(this@OrderTrackingActivity).emit(viewModel.status.value) }
        checkFirstRun()
    }

    // The support button is shown to a first-time user once.
    private fun checkFirstRun() {
        lifecycleScope.launch {
            if (viewModel.getFirstRun("first_run_tracking")) {
                showGuideViews(
                    viewContext,
                    listOf(
                        Triple(
                            getString(AppResources.StringRes.contact_support),
                            getString(AppResources.StringRes.case_view_message_for_tracking),
                            binding.imageArrow
                        )
                    )
                )
                viewModel.saveBoolean("first_run_tracking", false)
            }
        }
    }

    /**
     * The cancel stays offered only while the driver is on the way to the origin; the title shows
     * the latest delivery status.
     */
    fun updateDriverStatus(status: Int) {
        binding.layoutEnd.visibility =
            if (status == DeliveryEvent.DRIVER_GOING_TO_ORIGIN.key) View.VISIBLE else View.GONE
        driverStatusItemAdapter.items.firstOrNull()?.let { viewModel.setTitle(it.statusText) }
    }

    private fun toggleFullScreenMap() {
        val visibility = if (binding.layoutDetails.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.layoutDetails.visibility = visibility
        binding.recyclerSteps.visibility = visibility
    }

    private fun messageDriver() {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$driverMobile")))
    }

    private fun callSupport() {
        lifecycleScope.launch {
            // A stored support number is dialed at once; otherwise it is fetched, stored and dialed.
            val tel = optionViewModel.getSupportTelFromDataStore()
            if (tel.isNotEmpty()) dialNumber(viewContext, tel)
            else optionViewModel.getSupportTelFlow().collect(SupportTelCollector(this@OrderTrackingActivity))
        }
    }

    private fun cancelOrder() {
        lifecycleScope.launch { viewModel.setCancelOrderEvent() }
        lifecycleScope.launch {
            viewModel.cancelOrder(viewModel.trackingOrderId).collect(CancelOrderCollector(this@OrderTrackingActivity))
        }
    }

    /**
     * The cargo is unloaded (or brought back): the trip ends with the payment, whose confirmation
     * leads on to the driver's rating. An order already paid goes straight to the rating.
     */
    fun showRatingDialog() {
        if (viewModel.isMapLoaded) {
            viewModel.showLoading()
            return
        }
        if (supportFragmentManager.findFragmentByTag(PaymentDialogFragment.TAG) != null) return
        PaymentDialogFragment.newInstance(
            viewModel.trackingOrderId,
            viewModel.lastUpdateTime,
            clickOnDetails = { openPriceDetails() },
            clickOnConfirm = { action, dialog -> onPaymentAction(action, dialog) }
        ).show(supportFragmentManager, PaymentDialogFragment.TAG)
    }

    private fun onPaymentAction(action: String, dialog: PaymentDialogFragment) {
        when (action) {
            PaymentDialogFragment.IS_PAID -> {
                dialog.dismiss()
                lifecycleScope.launch(block = PaymentDialogLambda(this))
            }

            // Too little credit: the wallet opens with the order's amount to charge.
            PaymentDialogFragment.CREDIT_INCREASE -> {
                supportFragmentManager.beginTransaction()
                    .replace(binding.frameMap.id, WalletFragment.newInstance(viewModel.lastUpdateTime.toString()))
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    private fun openPriceDetails() {
        startActivity(Intent(this, OrderDetailsActivity::class.java).apply {
            putExtra("order_id", viewModel.trackingOrderId)
            putExtra("show_driver_score_dialog", false)
        })
    }

    /**
     * The trip is over (the order is finished, or paid): the driver is rated, and the rating closes
     * the screen.
     */
    fun showArrival() {
        if (ratingSheet?.isAdded == true) return
        ratingSheet = BottomSheetFragment(driverImageUrl, driverName) { score, comment, sheet ->
            lifecycleScope.launch(block = OrderFinishedLambda(this))
            lifecycleScope.launch {
                viewModel.submitRating(viewModel.trackingOrderId, score, comment).collect(ResultCollector(this@OrderTrackingActivity, sheet))
            }
        }.also { it.show(supportFragmentManager, "DRIVER_SCORE_DIALOG_FRAGMENT") }
    }

    /**
     * The order was returned or cancelled by the other side: the poll stops and the screen closes.
     */
    fun showReturned() {
        pollJob?.cancel()
        showToast(getString(AppResources.StringRes.order_canceled), MessageType.DEFAULT, this)
        finish()
    }

    override fun clearBackStack() {
        lifecycleScope.launch { userViewModel.clearToken() }
    }

    companion object {
        @JvmStatic
        fun loadOrderDetailsOf(activity: OrderTrackingActivity) {
            activity.loadOrderDetails()
        }
    }


    /**
     * Collects the finish-order flow: shows a loading dialog while pending, then closes the bottom
     * sheet and activity on success.
     */
    class ResultCollector(
        private val activity: OrderTrackingActivity,
        private val fragment: BottomSheetFragment
    ) : FlowCollector<Result<BaseServerResponse<DriverScoreResult>>> {
        override suspend fun emit(value: Result<BaseServerResponse<DriverScoreResult>>) {
            handleResult(value)
        }

        private suspend fun handleResult(result: Result<BaseServerResponse<DriverScoreResult>>) {
            when (result) {
                is Result.Loading -> LoadingDialogHolder.show(activity, false, AppResources.RawRes.loading)
                is Result.Success -> {
                    // The loading dialog is dismissed before any branch so it never stays over the
                    // message or error shown next.
                    LoadingDialogHolder.dismiss()
                    // Only a server result code of 200 counts as success; any other code shows the
                    // server message and keeps the sheet and screen open.
                    if (result.data.readResult() == 200) {
                        fragment.dismiss()
                        activity.showToast(
                            activity.getString(AppResources.StringRes.finish_order_message),
                            MessageType.SUCCESS, activity
                        )
                        // The "is_paid" result is set only when the map-loaded flag is on;
                        // otherwise the activity finishes without setting a result here.
                        if (activity.viewModel.isMapLoaded) {
                            val intent = Intent()
                            intent.putExtra("is_paid", true)
                            activity.setResult(Activity.RESULT_OK, intent)
                        }
                        activity.finish()
                    } else activity.showServerError(activity, result.data.readMessage())
                }

                is Result.Error -> {
                    LoadingDialogHolder.dismiss()
                    activity.showApiError(result.exception, activity)
                }
            }
        }
    }

    /**
     * Reports the rating on the view model; the scope argument is unused.
     */
    class OrderFinishedLambda(
        private val activity: OrderTrackingActivity
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope) {
            activity.viewModel.setRatingEvent()
        }
    }

    class PaymentDialogLambda(
        private val activity: OrderTrackingActivity
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope) {
            // Subtracts the view model's lastUpdateTime from the stored user charge and stores the
            // difference back as a string; toLong throws if the stored charge is not a whole
            // number.
            activity.userViewModel.setUserCharge((activity.userViewModel.getUserCharge().toLong() - activity.viewModel.lastUpdateTime).toString())
            // The flag is set here so a later successful finish in ResultCollector returns
            // RESULT_OK with "is_paid".
            activity.viewModel.isMapLoaded = true
            activity.viewModel.showLoading()
        }
    }

    class DefaultFactoryProducer(
        private val activity: ComponentActivity
    ) : Function0<ViewModelProvider.Factory> {
        override operator fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ViewModelStoreProducer(
        private val activity: ComponentActivity
    ) : Function0<ViewModelStore> {
        override operator fun invoke() = activity.viewModelStore
    }

    class CreationExtrasProducer(
        private val extrasProducer: Function0<CreationExtras>?,
        private val activity: ComponentActivity
    ) : Function0<CreationExtras> {
        /**
         * A supplied extras producer takes precedence; the activity's default creation extras are
         * used only when it is null.
         */
        override operator fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?:
            activity.defaultViewModelCreationExtras
        }
    }

    class DefaultFactoryProducerAlt(
        private val activity: ComponentActivity
    ) : Function0<ViewModelProvider.Factory> {
        override operator fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ViewModelStoreProducerAlt(
        private val activity: ComponentActivity
    ) : Function0<ViewModelStore> {
        override operator fun invoke() = activity.viewModelStore
    }

    class CreationExtrasProducerAlt(
        private val extrasProducer: Function0<CreationExtras>?,
        private val activity: ComponentActivity
    ) : Function0<CreationExtras> {
        override operator fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?:
            activity.defaultViewModelCreationExtras
        }
    }

    class DefaultFactoryProducerSecond(
        private val activity: ComponentActivity
    ) : Function0<ViewModelProvider.Factory> {
        override operator fun invoke() = activity.defaultViewModelProviderFactory
    }
}

/*
 * Runs the invoice screen on top of InvoiceViewModel. onCreate builds the views and starts a
 * lifecycleScope coroutine for each flow the screen shows. Only on a first creation does it read
 * the extras into the view model. Clicks open dialogs or overlay fragments that write back into
 * the view model, and its flows then update the views through their collectors. Price quotes and
 * order submission are flows collected by InvoiceResultCollector and SubmitStateCollector. The
 * companion's functions take the activity as a parameter and so reach its private members for
 * whoever holds the activity.
 */
package com.torvira.baarnet.ui.invoice.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityInvoiceBinding
import app.binding.TimePickerDialogBinding
import app.model.Address
import app.model.NewOrderRequest
import app.model.Order
import app.model.toPayload
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.ui.driverSearch.activity.DriverSearchActivity
import com.torvira.baarnet.ui.general.fragment.PackageTypeFragment
import com.torvira.baarnet.ui.general.fragment.VehicleTypeFragment
import com.torvira.baarnet.ui.gift.fragment.GiftCardFragment
import com.torvira.baarnet.ui.invoice.adapter.OrderAddressItemAdapter
import com.torvira.baarnet.ui.invoice.dialog.CargoValueDialogFragment
import com.torvira.baarnet.ui.invoice.dialog.ProposedPriceDialogFragment
import com.torvira.baarnet.ui.invoice.dialog.WorkerCountDialogFragment
import com.torvira.baarnet.ui.map.fragment.EditAddressMapFragment
import com.torvira.baarnet.util.createDatePicker
import com.torvira.baarnet.util.formatThousands
import com.torvira.baarnet.util.getSdkParcelable
import com.torvira.baarnet.util.setTimeOfDay
import com.torvira.baarnet.viewModel.invoice.InvoiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import message.MessageType
import of.BaseView
import saman.zamani.persiandate.PersianDate

/**
 * The invoice of a new order: its points (origin and destinations), package and vehicle type, the
 * options (cargo value, proposed price, reservation, workers, gift card, a note) and the price the
 * server computes for them. Every change of the cargo value, the points or the types asks for the
 * price again. Submitting registers the order and opens the driver search.
 *
 * Opened by the wizard with "package_type", "vehicle_type", "origin" and "destination", or with
 * "order_id" to order a finished order again, which loads that order and fills the screen from it.
 *
 * The collectors beside this class do the work of each flow; the static hooks below are what they
 * call back.
 */
@AndroidEntryPoint
class InvoiceActivity : InvoiceActivityBase(), BaseView {

    /**
     * Set in onCreate before any setup runs. Reading it earlier throws.
     */
    lateinit var binding: ActivityInvoiceBinding
    /**
     * Obtained through viewModels, so the same view model outlives a configuration change and
     * keeps the invoice.
     */
    val invoiceViewModel: InvoiceViewModel by viewModels()
    lateinit var orderAddressItemAdapter: OrderAddressItemAdapter

    /**
     * Id of the order being ordered again; it stays empty for a new order. readExtras sets it
     * before onFetchOrderRequested reads it.
     */
    private var orderId = ""
    /**
     * The coroutine of the placeholder cost animation, null when none runs. It is kept so a new
     * start or a stop can cancel it.
     */
    private var randomCostJob: Job? = null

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
        // The content must be set first, because every setup function below uses binding.
        binding = DataBindingUtil.setContentView(this, AppResources.LayoutRes.activity_invoice)
        setupToolbar()
        setupRecyclerView()
        setupListeners()
        // observeViewModel runs before readExtras, so the collectors are already started when the
        // extras fill the view model.
        observeViewModel()
        // After a recreation the view model still holds the invoice.
        if (savedInstanceState == null) readExtras()
        // setInvoiceEvent runs in its own coroutine, so onCreate does not wait for it.
        lifecycleScope.launch { invoiceViewModel.setInvoiceEvent() }
    }

    private fun readExtras() {
        val id = intent.getStringExtra("order_id")
        // A non-empty order_id wins, and the type and address extras are then ignored.
        if (!id.isNullOrEmpty()) {
            orderId = id
            onFetchOrderRequested(this)
        } else {
            invoiceViewModel.setPackageType(intent.getStringExtra("package_type").orEmpty())
            invoiceViewModel.setVehicleType(intent.getStringExtra("vehicle_type").orEmpty())
            // The origin is added before the destination because calculatePrice treats the first
            // point as the origin.
            intent.extras?.getSdkParcelable<Address>("origin")?.let { invoiceViewModel.addAddress(it) }
            intent.extras?.getSdkParcelable<Address>("destination")?.let { invoiceViewModel.addAddress(it) }
            // The guide is offered only on a new invoice, never when ordering again.
            onCheckFirstRunRequested(this)
        }
    }

    private fun setupToolbar() {
        binding.toolbarBinding.titleText.text = getString(AppResources.StringRes.invoice)
        binding.toolbarBinding.backButton.setOnClickListener { finish() }
    }

    private fun setupRecyclerView() {
        // The adapter hands back each row's index with its address. Editing passes that index on,
        // so the picked point replaces the one in that position.
        orderAddressItemAdapter = OrderAddressItemAdapter(
            onEditClick = { address, index -> openAddressMap(address, index) },
            onDeleteClick = { address, _ -> removeAddress(address) }
        )
        binding.itemsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.itemsRecycler.adapter = orderAddressItemAdapter
    }

    private fun observeViewModel() {
        val activity = this
        lifecycleScope.launch { invoiceViewModel.addressesFlow.collect(AddressListCollector(activity)) }
        lifecycleScope.launch { invoiceViewModel.price.collect(AmountTextCollector(activity)) }
        // With a gift card selected the CostCollector leaves the costs to the card's collector, so
        // a new order cost runs both again.
        lifecycleScope.launch { invoiceViewModel.orderCost.collect { refreshInvoice() } }
        lifecycleScope.launch { invoiceViewModel.scheduledOnFlow.collect(CodeChipCollector(activity)) }
        lifecycleScope.launch { invoiceViewModel.packageTypeFlow.collect(DiscountTextCollector(activity)) }
        lifecycleScope.launch { invoiceViewModel.vehicleTypeFlow.collect(FormattedTextCollector(activity)) }
        lifecycleScope.launch { invoiceViewModel.giftCard.collect(GiftCardBalanceCollector(activity)) }
        lifecycleScope.launch { invoiceViewModel.workerCountFlow.collect(PersonCountCollector(activity)) }
        lifecycleScope.launch { invoiceViewModel.remainingCostFlow.collect(PriceTextCollector(activity)) }
        lifecycleScope.launch { invoiceViewModel.randomCostFlow.collect(RandomCostCollector(activity)) }
        // The price is asked for again whenever one of its inputs changes.
        val combiner = ValuesCombiner()
        lifecycleScope.launch {
            // combine emits once all four flows have given a value, and again on any later change.
            // ValuesCombiner shapes the four values for ValuesCollector.
            combine(
                invoiceViewModel.price,
                invoiceViewModel.addressesFlow,
                invoiceViewModel.packageTypeFlow,
                invoiceViewModel.vehicleTypeFlow
            ) { cargoValue, addresses, packageType, vehicleType ->
                combiner(cargoValue, addresses, packageType, vehicleType)
            }.collect(ValuesCollector(activity))
        }
    }

    private fun setupListeners() {
        binding.iconImage.setOnClickListener { openPackageType() }
        binding.logoImage.setOnClickListener { openVehicleType() }
        binding.addDestinationButton.setOnClickListener {
            // The list's current size is the index the new destination will take.
            openAddressMap(null, invoiceViewModel.addressesFlow.value.size)
        }
        // The roles of these views: cancelButton sets the cargo value, taxSwitch the proposed
        // price, codeChip the reservation, and notifySwitch the workers. dateText and subtitleText
        // pick and drop the gift card, closeButton asks for the price again, and shareButton
        // submits.
        binding.cancelButton.setOnClickListener { openCargoValue() }
        binding.taxSwitch.setOnClickListener { onProposedPriceSwitchClick() }
        binding.codeChip.setOnClickListener { onReservationSwitchClick() }
        binding.notifySwitch.setOnClickListener { onWorkerSwitchClick() }
        binding.dateText.setOnClickListener { openGiftCards() }
        binding.subtitleText.setOnClickListener { cancelGiftCard() }
        binding.closeButton.setOnClickListener { onCalculatePriceRequested(this) }
        binding.shareButton.setOnClickListener { submitOrder() }
    }

    /**
     * Shows [cost] in [textView] with its thousands grouped.
     */
    fun showCost(cost: Int, textView: TextView) {
        textView.text = formatThousands(cost)
    }

    /**
     * Works the costs out again from the order cost and the gift card now selected.
     */
    suspend fun refreshInvoice() {
        // The current values are pushed straight into new collectors, so the costs are redrawn
        // without waiting for either flow to change.
        CostCollector(this).emit(invoiceViewModel.orderCost.value)
        GiftCardBalanceCollector(this).emit(invoiceViewModel.giftCard.value)
    }

    // The screens of the options lie over the invoice and go on the back stack.
    private fun showOverInvoice(fragment: Fragment) {
        // The overlay is added, not swapped in, so the invoice stays underneath. The back button
        // or popBackStack removes it.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun openPackageType() {
        showOverInvoice(
            PackageTypeFragment.newInstance(
                PackageTypeFragment.OPENED_FROM_INVOICE,
                getString(AppResources.StringRes.select_package_type),
                invoiceViewModel.packageTypeFlow.value
            ) { packageType ->
                invoiceViewModel.setPackageType(packageType)
                // Once the choice is stored in the view model, popping the back stack closes this
                // overlay.
                supportFragmentManager.popBackStack()
            }
        )
    }

    private fun openVehicleType() {
        showOverInvoice(
            VehicleTypeFragment.newInstance(
                getString(AppResources.StringRes.select_vehicle_type),
                invoiceViewModel.vehicleTypeFlow.value
            ) { vehicleType ->
                invoiceViewModel.setVehicleType(vehicleType)
                supportFragmentManager.popBackStack()
            }
        )
    }

    /**
     * Picks a point on the map: the point at [index] when [address] is given, else a new
     * destination at the end of the list.
     */
    private fun openAddressMap(address: Address?, index: Int) {
        val title = getString(
            if (address == null) AppResources.StringRes.add_destination else AppResources.StringRes.select_destination
        )
        showOverInvoice(
            EditAddressMapFragment(title, invoiceViewModel.addressesFlow.value, index, address) { picked ->
                if (address == null) invoiceViewModel.addAddress(picked)
                else invoiceViewModel.updateAddressAt(picked, index)
            }
        )
    }

    // The origin and one destination always stay.
    private fun removeAddress(address: Address) {
        // At minAddresses points a delete tap does nothing and shows no message.
        if (invoiceViewModel.addressesFlow.value.size > invoiceViewModel.minAddresses) {
            invoiceViewModel.removeAddress(address)
        }
    }

    private fun openCargoValue() {
        lifecycleScope.launch { clickCargoValue() }
        // The dialog starts from the current cargo value and package type. A confirmed value goes
        // to setPrice, and the combine in observeViewModel then handles it as a changed price
        // input.
        CargoValueDialogFragment(invoiceViewModel.price.value, invoiceViewModel.packageTypeFlow.value) { value ->
            invoiceViewModel.setPrice(value)
        }.show(supportFragmentManager, CargoValueDialogFragment.TAG)
    }

    private fun onProposedPriceSwitchClick() {
        // A click on a compound button changes isChecked before the listener runs, so checked here
        // means the switch was just turned on. The same holds for the reservation chip and the
        // worker switch.
        if (binding.taxSwitch.isChecked) {
            lifecycleScope.launch { suggestPrice() }
            // Without a price yet, the price is asked for first and the dialog follows it.
            if (invoiceViewModel.orderCost.value > 0) onProposedPriceRequested(this)
            else calculatePrice(true)
        } else {
            // Turning the switch off drops the bid and puts the default label back.
            clearProposedPrice()
        }
    }

    private fun clearProposedPrice() {
        // Both fields are cleared because submitOrder copies orderDetails, so no bid is sent.
        invoiceViewModel.orderDetails.hasBid = false
        invoiceViewModel.orderDetails.bid = 0
        binding.feeText.text = getString(AppResources.StringRes.proposed_price)
    }

    private fun onReservationSwitchClick() {
        if (binding.codeChip.isChecked) {
            lifecycleScope.launch { checkedChangeReservation() }
            // A valid date leads on to the time picker. An invalid date shows an error and unticks
            // the chip, so no reservation is set.
            createDatePicker(
                this,
                onDateSelected = { date -> showTimePicker(date.timestamp) },
                onInvalidDateSelected = {
                    showToast(getString(AppResources.StringRes.invalid_reservation_date), MessageType.ERROR, this)
                    binding.codeChip.isChecked = false
                }
            ).show()
        } else {
            // An empty scheduledOn is the no-reservation value, and it is what submitOrder sends
            // in that case.
            invoiceViewModel.setScheduledOn("")
            binding.codeChip.text = getString(AppResources.StringRes.reservation)
        }
    }

    /**
     * The hour of the reserved day; the reservation is kept as "yyyy/MM/dd HH:mm" in the Persian
     * calendar. Closing without a time leaves the order without a reservation.
     */
    private fun showTimePicker(date: Long) {
        val dialog = Dialog(this)
        val timeBinding = TimePickerDialogBinding.inflate(layoutInflater)
        dialog.setContentView(timeBinding.root)
        timeBinding.timePicker.setIs24HourView(true)
        timeBinding.confirmButton.setOnClickListener {
            // setTimeOfDay puts the picked hour and minute on the chosen day's timestamp.
            // PersianDate then gives that moment's Persian year, month and day.
            val time = PersianDate(setTimeOfDay(date, timeBinding.timePicker.hour, timeBinding.timePicker.minute))
            // Locale.US keeps the digits Latin whatever the device locale. The fields are
            // zero-padded, so a day of 3 at 9:05 is written "03 09:05".
            invoiceViewModel.setScheduledOn(
                String.format(
                    Locale.US, "%04d/%02d/%02d %02d:%02d",
                    time.shYear, time.shMonth, time.shDay, time.hour, time.minute
                )
            )
            dialog.dismiss()
        }
        // This runs after a confirm as well. The chip is unticked only when no reservation string
        // is stored.
        dialog.setOnDismissListener {
            if (invoiceViewModel.scheduledOnFlow.value.isEmpty()) binding.codeChip.isChecked = false
        }
        dialog.show()
    }

    private fun onWorkerSwitchClick() {
        if (binding.notifySwitch.isChecked) {
            lifecycleScope.launch { checkedChangeWorker() }
            // The second lambda stores the chosen count. The third unticks the switch while no
            // count is stored.
            WorkerCountDialogFragment(
                invoiceViewModel.workerCountFlow.value,
                { count -> invoiceViewModel.setWorkerCount(count) },
                { if (invoiceViewModel.workerCountFlow.value.isEmpty()) binding.notifySwitch.isChecked = false }
            ).show(supportFragmentManager, WorkerCountDialogFragment.TAG)
        } else {
            // An empty count means no workers, and the switch gets its default label back.
            invoiceViewModel.setWorkerCount("")
            binding.notifySwitch.text = getString(AppResources.StringRes.worker_count)
        }
    }

    private fun openGiftCards() {
        showOverInvoice(
            GiftCardFragment(
                selectIsEnable = true,
                onSelectGiftCard = { giftCard -> lifecycleScope.launch { applyGiftCard(giftCard) } },
                onBackClick = { supportFragmentManager.popBackStack() }
            )
        )
    }

    private fun cancelGiftCard() {
        invoiceViewModel.setGiftCard()
        binding.subtitleText.visibility = View.GONE
        // The add-destination button comes back only while there are fewer than 4 points.
        if (invoiceViewModel.addressesFlow.value.size < 4) binding.addDestinationButton.visibility = View.VISIBLE
        // The costs are worked out again now that the card is dropped.
        lifecycleScope.launch { refreshInvoice() }
    }

    private fun calculatePrice(checked: Boolean) {
        val viewModel = invoiceViewModel
        // The price needs the origin, at least one destination and both types.
        if (viewModel.addressesFlow.value.size < viewModel.minAddresses ||
            viewModel.packageTypeFlow.value.isEmpty() || viewModel.vehicleTypeFlow.value.isEmpty()
        ) return
        // The points are read from the list itself, which may be newer than what the address
        // collector has handed on so far.
        val addresses = viewModel.addressesFlow.value
        // Every point after the first is a destination. With 3 points, points 1 and 2 are sent as
        // stops.
        viewModel.setDestinations(addresses.drop(1))
        // The origin is sent as "lat,lng" text, built from the first point.
        viewModel.setOriginLocation("${addresses[0].lat},${addresses[0].lng}")
        lifecycleScope.launch {
            // Null emissions are filtered out before InvoiceResultCollector, which gets the
            // checked flag of this request.
            viewModel.fetchPriceQuote(

                origin = viewModel.originLatLng,
                destination = viewModel.toStopsJson(),
                // Insurance is always asked for; the cargo value sets its cost.
                hasInsurance = 2,
                hasReturn = viewModel.orderDetails.hasReturn ?: 0,
                price = viewModel.price.value,
                vehicleType = viewModel.vehicleTypeFlow.value,
                packageType = viewModel.packageTypeFlow.value
            ).filterNotNull().collect(InvoiceResultCollector(this@InvoiceActivity, checked))
        }
    }

    private fun submitOrder() {
        val viewModel = invoiceViewModel
        // Submitting needs the same minimum of points as a price quote; below it the tap does
        // nothing.
        if (viewModel.addressesFlow.value.size < viewModel.minAddresses) return
        // The note is read from the text field only now, at submit time.
        viewModel.description = binding.codeEditText.text.toString()
        // copy keeps the fields already in orderDetails, such as hasBid, bid and hasReturn, and
        // takes the rest from the screen.
        val details = viewModel.orderDetails.copy(
            comment = viewModel.description,
            packageType = viewModel.packageTypeFlow.value,
            vehicleType = viewModel.vehicleTypeFlow.value,
            packagePrice = viewModel.price.value.toInt(),
            hasInsurance = 2,
            scheduledOn = viewModel.scheduledOnFlow.value,
            workersCount = viewModel.workerCountFlow.value,
            giftCardCode = viewModel.giftCard.value?.code ?: ""
        )
        viewModel.orderDetails = details
        // orderRequest is kept in the view model because onNewOrderIdReceived passes it on to the
        // driver search.
        viewModel.orderRequest = NewOrderRequest(
            destination = viewModel.stops.map { it.toPayload() },
            order = details,
            source = viewModel.origin.toPayload()
        )
        lifecycleScope.launch { viewModel.setAddNewOrderEvent() }
        lifecycleScope.launch {
            // Each non-null state of the submission goes to SubmitStateCollector.
            viewModel.submitNewOrder(viewModel.orderRequest).filterNotNull().collect(SubmitStateCollector(this@InvoiceActivity))
        }
    }

    /**
     * Fills the invoice from a finished order, to order it again.
     */
    private fun fillFromOrder(order: Order) {
        invoiceViewModel.setPackageType(order.packageType.orEmpty())
        invoiceViewModel.setVehicleType(order.vehicleType.orEmpty())
        // The source is added before the destinations so it stays the first point, the origin.
        order.sourceAddress?.let { invoiceViewModel.addAddress(it) }
        order.destinationAddresses?.forEach { invoiceViewModel.addAddress(it) }
        // A missing or zero cargo value keeps the current one. A workers count of "0" or "" counts
        // as no workers.
        order.packagePrice?.takeIf { it > 0 }?.let { invoiceViewModel.setPrice(it.toLong()) }
        order.workersCount?.takeIf { it.isNotEmpty() && it != "0" }?.let { invoiceViewModel.setWorkerCount(it) }
        binding.codeEditText.setText(order.description)
    }

    private fun startRandomCost() {
        // Any running loop is cancelled first, so only one coroutine writes the random cost.
        randomCostJob?.cancel()
        // The totals box is shown with the random figure in place of the order cost and the price.
        binding.totalsLayout.visibility = View.VISIBLE
        binding.itemsLayout.visibility = View.GONE
        binding.tvOrderCost.visibility = View.GONE
        binding.tvPrice.visibility = View.GONE
        binding.tvRandomCost.visibility = View.VISIBLE
        // A new placeholder between 5,000 and 99,999 every 70 ms until the price arrives.
        randomCostJob = lifecycleScope.launch {
            while (isActive) {
                invoiceViewModel.setRandomCost(Random.nextInt(5_000, 100_000))
                delay(70)
            }
        }
    }

    private fun stopRandomCost() {
        // Cancelling the job and writing 0 ends the placeholder, and the real order cost and price
        // lines come back.
        randomCostJob?.cancel()
        randomCostJob = null
        invoiceViewModel.setRandomCost(0)
        binding.tvRandomCost.visibility = View.GONE
        binding.tvOrderCost.visibility = View.VISIBLE
        binding.tvPrice.visibility = View.VISIBLE
    }

    private fun setInputsEnabled(enabled: Boolean) {
        // Only the three switches and the submit button change state. The other controls stay
        // usable.
        binding.taxSwitch.isEnabled = enabled
        binding.codeChip.isEnabled = enabled
        binding.notifySwitch.isEnabled = enabled
        binding.shareButton.isEnabled = enabled
    }

    /**
     * Left empty, so a clearBackStack call from BaseView has no effect on this screen.
     */
    override fun clearBackStack() {}

    companion object {
        /**
         * These getters give code that holds only the activity access to its binding and view
         * model.
         */
        @JvmStatic
        fun getBinding(activity: InvoiceActivity): ActivityInvoiceBinding = activity.binding

        @JvmStatic
        fun getInvoiceViewModelOf(activity: InvoiceActivity): InvoiceViewModel = activity.invoiceViewModel

        /**
         * A proposed price belongs to the price it was made for, so a change of the cargo value or
         * of the vehicle takes it back.
         */
        @JvmStatic
        fun onUncheckRequested(activity: InvoiceActivity) {
            // Setting isChecked from code fires no click listener, so clearProposedPrice must be
            // called here directly.
            activity.binding.taxSwitch.isChecked = false
            activity.clearProposedPrice()
        }

        @JvmStatic
        fun onStopTimerRequested(activity: InvoiceActivity) = activity.stopRandomCost()

        @JvmStatic
        fun onRandomCostRequested(activity: InvoiceActivity) = activity.startRandomCost()

        @JvmStatic
        fun onDisableInputsRequested(activity: InvoiceActivity) = activity.setInputsEnabled(false)

        @JvmStatic
        fun onEnableInputsRequested(activity: InvoiceActivity) {
            // Besides enabling the inputs, this puts the totals box back in place of the error
            // box, undoing showOrderFormRequested.
            activity.setInputsEnabled(true)
            activity.binding.totalsLayout.visibility = View.VISIBLE
            activity.binding.itemsLayout.visibility = View.GONE
        }

        @JvmStatic
        fun onProposedPriceRequested(activity: InvoiceActivity) {
            val viewModel = activity.invoiceViewModel
            // The dialog starts from the final cost. A confirmed price becomes the bid and is
            // shown with the toman unit, and onDismiss unticks the switch and clears the bid.
            ProposedPriceDialogFragment(
                viewModel.finalCostFlow.value,
                clickOnConfirm = { price ->
                    viewModel.orderDetails.hasBid = true
                    viewModel.orderDetails.bid = price
                    activity.binding.feeText.text =
                        "${formatThousands(price)} ${activity.getString(AppResources.StringRes.toman)}"
                },
                onDismiss = { onUncheckRequested(activity) }
            ).show(activity.supportFragmentManager, ProposedPriceDialogFragment.TAG)
        }

        /**
         * The price could not be had: the price box gives way to the error line and its retry.
         */
        @JvmStatic
        fun showOrderFormRequested(activity: InvoiceActivity) {
            activity.binding.totalsLayout.visibility = View.GONE
            activity.binding.itemsLayout.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onCheckFirstRunRequested(activity: InvoiceActivity) {
            activity.lifecycleScope.launch {
                val viewModel = activity.invoiceViewModel
                // The guide shows while the first_run_invoice flag reads true. Storing false
                // afterwards means it appears only once.
                if (viewModel.getFirstRun("first_run_invoice")) {
                    activity.showGuideViews(
                        activity,
                        listOf(
                            Triple(
                                activity.getString(AppResources.StringRes.proposed_price),
                                activity.getString(AppResources.StringRes.case_view_message_for_proposed_price),
                                activity.binding.taxSwitch
                            ),
                            Triple(
                                activity.getString(AppResources.StringRes.online_system),
                                activity.getString(AppResources.StringRes.case_view_message_for_system_online),
                                activity.binding.shareButton
                            )
                        )
                    )
                    viewModel.saveFlag("first_run_invoice", false)
                }
            }
        }

        @JvmStatic
        fun onOrderLoaded(activity: InvoiceActivity, order: Order) = activity.fillFromOrder(order)

        @JvmStatic
        fun onFetchOrderRequested(activity: InvoiceActivity) {
            activity.lifecycleScope.launch {
                // The fetch uses orderId, so orderId must already be set, as readExtras does
                // before calling this.
                activity.invoiceViewModel.fetchOrder(activity.orderId).filterNotNull()
                    .collect(LoadingStateCollector(activity))
            }
        }

        /**
         * The order stands on the server: the driver search takes over with the order and the
         * request it was made from.
         */
        @JvmStatic
        fun onNewOrderIdReceived(activity: InvoiceActivity, id: String) {
            // order_id carries the new order's id to the driver search.
            activity.startActivity(Intent(activity, DriverSearchActivity::class.java).apply {
                putExtra("order_id", id)
                putExtra(DriverSearchActivity.EXTRA_NEW_ORDER_INFO, activity.invoiceViewModel.orderRequest)
            })
            // The invoice is finished, so leaving the driver search does not return to it.
            activity.finish()
        }

        @JvmStatic
        fun onCalculatePriceRequested(activity: InvoiceActivity) = activity.calculatePrice(false)
    }
}

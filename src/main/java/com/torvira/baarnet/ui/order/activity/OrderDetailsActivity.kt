/*
 * Shows an order's price breakdown and lets the user print the bill of lading as a PDF, view the
 * stored signature image and rate the driver. onCreate reads the order id and a rating flag from
 * the intent, then loads the price info. Each network call returns a flow of Loading, Success or
 * Error states, collected in lifecycleScope, with a loading dialog shown while loading. Only a
 * successful price load triggers the one-time guide and, when the intent flag was set, the driver
 * lookup that may open the rating sheet. The ViewModel's comment and orderStatus fields are set by
 * bindPriceDetails and read later by showSignature.
 */
package com.torvira.baarnet.ui.order.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.order.dialog.SignatureDialogFragment
import com.torvira.baarnet.util.FileHelper
import com.torvira.baarnet.util.flattenStringLists
import com.torvira.baarnet.util.formatThousands
import com.torvira.baarnet.viewModel.order.OrderDetailsViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.model.CalculatePrice
import app.binding.OrderDetailsBinding
import loader.LoadingDialogHolder
import of.BaseView
import message.MessageType
import bottomsheet.BottomSheetFragment
import java.io.File
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrderDetailsActivity : OrderDetailsActivityBase(), BaseView {
    private val orderViewModel: OrderDetailsViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private lateinit var binding: OrderDetailsBinding

    override val viewContext: Context
        get() = this

    /**
     * Copies the incoming configuration but pins fontScale to 1.0, so the system text-size setting
     * does not scale this screen's text; all other configuration values stay as in newBase.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        // Order matters: readIntentExtras must set orderId before calculateOrderPrice sends it in
        // the first request.
        initialize()
    }

    private fun initialize() {
        readIntentExtras()
        setToolbarTitle()
        calculateOrderPrice()
        setClickListeners()
    }

    /**
     * The preference key "first_run_order_details" gates a one-step guide that points at the print
     * button; writing false after showing it means the guide appears once until that preference is
     * reset.
     */
    private fun checkFirstRun() {
        lifecycleScope.launch {
            val isFirstRun = orderViewModel.getFirstRun("first_run_order_details")
            if (isFirstRun) {
                val guides: List<Triple<String, String, View>> = listOf(
                    Triple(
                        getString(R.string.print_bill_of_lading),
                        getString(R.string.case_view_message_for_print),
                        binding.buttonPrimary
                    ),
                )
                showGuideViews(viewContext, guides)
                orderViewModel.setBooleanPreference("first_run_order_details", false)
            }
        }
    }

    private fun readIntentExtras() {
        val orderId = intent.getStringExtra("order_id")
        // A missing "order_id" extra becomes an empty string, and that empty id is still sent to
        // getOrderInfo and the later calls.
        orderViewModel.orderId = orderId ?: ""
        val showDriverDialog = intent.getBooleanExtra("show_driver_score_dialog", false)
        // firstRun here carries the driver-score flag from the intent, defaulting to false, and is
        // separate from the stored guide preference.
        orderViewModel.firstRun = showDriverDialog
    }

    private fun setToolbarTitle() {
        binding.includeToolbar.titleText.text = getString(R.string.service_details)
    }

    private fun setClickListeners() {
        // The secondary button and the toolbar back button both just finish the activity.
        binding.buttonSecondary.setOnClickListener(::onCloseClicked)
        binding.buttonPrimary.setOnClickListener(::onPrintClicked)
        binding.buttonTertiary.setOnClickListener(::onSignatureClicked)
        binding.includeToolbar.backButton.setOnClickListener(::onFooterCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onPrintClicked(view: View) {
        printOrder()
    }

    private fun onSignatureClicked(view: View) {
        showSignature()
    }

    private fun onFooterCloseClicked(view: View) {
        finish()
    }

    /**
     * The rating event is logged in its own coroutine and is not awaited, so the score submission
     * starts without waiting for it.
     */
    private fun onDriverScoreSubmitted(selectedScore: Int, feedbackText: String, bottomSheetFragment: BottomSheetFragment) {
        lifecycleScope.launch {
            orderViewModel.setRatingEvent()
        }
        sendDriverScore(selectedScore, feedbackText, bottomSheetFragment)
    }

    // calculate order price
    private fun calculateOrderPrice() {
        lifecycleScope.launch {
            // Each emitted state is handled in turn; the root view stays hidden from Loading until
            // a Success or Error arrives.
            orderViewModel.getOrderInfo(orderViewModel.orderId).collect { state ->
                when (state) {
                    is Result.Loading -> {
                        binding.rootView.visibility = View.GONE

                        LoadingDialogHolder.show(this@OrderDetailsActivity,
                            false,
                            R.raw.loading)
                    }

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        val result = state.data.readResult()

                        // Result codes pick the path: 200 binds the prices, 401 goes to login, and
                        // any other code shows the error layout. Its retry calls
                        // calculateOrderPrice again, which launches a fresh collection.
                        if (result == 200) {
                            binding.rootView.visibility = View.VISIBLE
                            // When data is null the labels keep their layout values, but the guide
                            // check and driver lookup below still run.
                            state.data.readData()?.let { data ->
                                bindPriceDetails(data)
                            }
                            // The guide runs here, after rootView is made visible, rather than in
                            // initialize.
                            checkFirstRun()
                            val isFirstRun = orderViewModel.firstRun
                            if (isFirstRun) getOrderDetails()
                        } else if (result == 401) {
                            navigateToLogin()
                        } else {
                            binding.rootView.visibility = View.VISIBLE
                            val message = state.data.readMessage() ?: getString(R.string.server_error)
                            binding.rootView.showErrorLayout(
                                textError = message,
                                imageRes = R.drawable.ic_server_error,
                                setonRetry = { calculateOrderPrice() })
                        }
                    }

                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        binding.rootView.visibility = View.VISIBLE
                        val exception = state.exception
                        // Falls back to the generic server error text and icon when the exception
                        // carries none; field errors are flattened into a list shown with the
                        // message.
                        val message = exception.serverMessage ?: getString(R.string.server_error)
                        val exceptionMessages = exception.fieldErrors.flattenStringLists()
                        val icon = exception.img ?: R.drawable.ic_server_error

                        binding.rootView.showErrorLayout(
                            textError = message,
                            imageRes = icon,
                            list = exceptionMessages,
                            setonRetry = { calculateOrderPrice() })
                    }
                }
            }
        }
    }

    // Utility to format price strings
    private fun formatCost(cost: Long?): String {
        // Both null and 0 give the zero_toman string. Otherwise the absolute value is formatted
        // and a sign suffix added. For example, -1500 becomes abs 1500, then formatThousands(1500)
        // followed by "- " and the toman text, so the minus sign sits after the digits.
        return if (cost == null || cost == 0L) {
            getString(R.string.zero_toman)
        } else {
            val isNegative = cost < 0
            val absoluteValue = abs(cost)
            val formatted = formatThousands(absoluteValue)
            buildString {
                append(formatted)
                if (isNegative) {
                    append("- ")
                } else {
                    append(" ")
                }
                append(getString(R.string.toman))
            }
        }
    }

    private fun bindPriceDetails(data: CalculatePrice) {
        // store signature url and order status in ViewModel
        data.signUrl?.let { if (it.isNotEmpty()) orderViewModel.comment = it }
        data.signName?.let { if (it.isNotEmpty()) orderViewModel.orderStatus = it }

        // bind labels to XML
        binding.apply {
            // Empty or null text falls back to the zero_minute string here, and to "-" for the
            // insurance code below.
            labelDate.text = data.secsText?.takeIf { it.isNotEmpty() } ?: getString(R.string.zero_minute)
            labelIncome.text = formatCost(data.income)
            labelDriver.text = formatCost(data.insuranceCost)
            labelExtraThree.text = formatCost(data.workerPrice)
            labelExtra.text = formatCost(data.addedTimeCost)
            labelTitle.text = formatCost(data.giftCardPrice)
            labelDuration.text = formatCost(data.finalCost)
            labelFare.text = data.insuranceCode?.takeIf { it.isNotEmpty() } ?: "-"
        }
    }

    // print order bill
    private fun printOrder() {
        lifecycleScope.launch {
            // The display-bill event runs in the same coroutine, so it completes before the status
            // request starts.
            orderViewModel.setDisplayBillEvent()

            orderViewModel.getOrderStatusFlow(orderViewModel.orderId).collect { state ->
                when (state) {
                    is Result.Loading -> {
                        LoadingDialogHolder.show(
                            viewContext,
                            false,
                            R.raw.loading
                        )
                    }

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        val result = state.data.readResult()

                        if (result != 200) {
                            showServerError(this@OrderDetailsActivity, state.data.readMessage())
                        } else {
                            // A 200 response with no data ends this emission silently, with no
                            // message and no file.
                            val data = state.data.readData() ?: return@collect

                            // save file
                            val file = FileHelper(viewContext).savePdfFile(
                                "freightapp/Barnameh/", "barnameh.pdf", data.file
                            )

                            // open file
                            file?.let { openPdf(it) }
                        }
                    }

                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        showApiError(state.exception, this@OrderDetailsActivity)
                    }
                }
            }
        }
    }

    // get current driver
    private fun getOrderDetails() {
        lifecycleScope.launch {
            // Loading is ignored here, so this lookup shows no loading dialog.
            orderViewModel.getDriverLocation(orderViewModel.orderId).collect { state ->
                when (state) {
                    is Result.Loading -> {
                    }

                    is Result.Success -> {
                        val result = state.data.readResult()

                        if (result == 200) {
                            val data = state.data.readData()

                            data?.let {
                                val location = it.order
                                val points = location.rate

                                // The rating sheet opens only when the order has no rate yet,
                                // meaning rate is null or empty; a null image URL is passed as an
                                // empty string.
                                if (points.isNullOrEmpty()) showScoreDialog(location.deliveriesImageUrl.orEmpty(), location.deliveriesFullName)
                            }
                        } else {
                            // Both a non-200 code and an Error show the same fixed driver-info
                            // message, not the server's own message.
                            showServerError(this@OrderDetailsActivity, getString(R.string.get_driver_info_error))
                        }
                    }

                    is Result.Error -> {
                        showServerError(this@OrderDetailsActivity, getString(R.string.get_driver_info_error))
                    }
                }
            }
        }
    }

    // rate driver
    private fun sendDriverScore(score: Int, comment: String, bottomSheetFragment: BottomSheetFragment) {
        lifecycleScope.launch {
            // The sheet is dismissed only on a 200 result; on failure it stays open, so the user
            // can submit again.
            orderViewModel.submitRating(orderViewModel.orderId, score, comment).collect { state ->
                when (state) {
                    is Result.Loading -> {
                        LoadingDialogHolder.show(viewContext,
                            false,
                            R.raw.loading)
                    }

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        val result = state.data.readResult()

                        if (result == 200) {
                            bottomSheetFragment.dismiss()
                            showToast(getString(R.string.success_register_score), MessageType.SUCCESS, this@OrderDetailsActivity)
                        } else showServerError(this@OrderDetailsActivity, state.data.readMessage())
                    }

                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        showApiError(state.exception, this@OrderDetailsActivity)
                    }
                }
            }
        }
    }

    // open pdf
    private fun openPdf(file: File) {
        // The authority must match a FileProvider declared as packageName plus ".provider"; the
        // read-permission flag lets the external viewer open the content URI.
        val uri = FileProvider.getUriForFile(
            viewContext,
            "${viewContext.packageName}.provider",
            file
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // When no installed app handles PDFs, startActivity throws and a toast is shown instead.
        try {
            viewContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.application_pdf_not_foumd), MessageType.ERROR, this)
        }
    }

    // show rating bottomSheetFragment
    private fun showScoreDialog(imgUrl: String, userName: String) {
        // The callback converts the chosen score with toInt and passes it, the feedback text and
        // the sheet itself to onDriverScoreSubmitted, so the sheet can be dismissed after a
        // successful submit.
        val rateDialog = BottomSheetFragment(imgUrl, userName) { selectedScore, feedbackText, bottomSheetFragment ->
            onDriverScoreSubmitted(selectedScore.toInt(), feedbackText, bottomSheetFragment)
        }

        rateDialog.show(supportFragmentManager, "DRIVER_SCORE_DIALOG_FRAGMENT")
    }

    // show signature dialog
    private fun showSignature() {
        lifecycleScope.launch {
            // The signature event is launched without waiting, so the checks below run right away.
            orderViewModel.setDisplaySignatureEvent()
        }

        val url = orderViewModel.comment
        // Comparing to "" while ignoring case matches only the empty string, which means no
        // signature URL was stored by bindPriceDetails.
        if (url.equals("", ignoreCase = true)) {
            showToast(getString(R.string.empty_signature), MessageType.ERROR, this)
            return
        }

        // Only the URL's ending is checked after lowercasing. For example, ".../sign.PNG" passes
        // as "png", but a URL with a query string after the extension is rejected. Both rejections
        // show the same empty_signature toast.
        val fileExtension = url.lowercase(Locale.ROOT)
        if (!fileExtension.endsWith("jpeg") && !fileExtension.endsWith("jpg") && !fileExtension.endsWith("png")) {
            showToast(getString(R.string.empty_signature), MessageType.ERROR, this)
            return
        }

        // show signature dialog
        val dialog = SignatureDialogFragment(orderViewModel.orderStatus, url)
        dialog.show(supportFragmentManager, "SIGNATURE_DIALOG_FRAGMENT")
    }

    // clear user token
    override fun clearBackStack() {
        // The override only launches userViewModel.clearToken in lifecycleScope and does not wait
        // for it to finish.
        lifecycleScope.launch {
            userViewModel.clearToken()
        }
    }
}

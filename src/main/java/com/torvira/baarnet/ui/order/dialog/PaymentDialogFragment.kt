/*
 * Shows a payment dialog for one order that cannot be cancelled by the user. It copies the order
 * id and cost from its arguments into PaymentViewModel, then loads the user's credit from
 * UserViewModel and fetches the order's price as a stream of Result states. The credit and cash
 * radio buttons stay disabled until a price arrives with result code 200. Each radio button keeps
 * the other one in sync and sets the message text. Confirm submits the payment, and the outcome
 * goes back to the caller's confirm callback as IS_PAID, or as CREDIT_INCREASE when the user taps
 * the message because their credit is too low. The view model fields paymentCode, amount and
 * paymentMethod are the state shared by every step, so initValues has to fill them before the
 * fetch and the credit checks read them.
 */
package com.torvira.baarnet.ui.order.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import of.BaseView
import app.binding.PaymentDialogBinding
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.formatThousands
import com.torvira.baarnet.viewModel.order.PaymentViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import message.MessageType
import spinner.SpinnerDrawable
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class PaymentDialogFragment : OrderDialogFragmentBase(), BaseView {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PaymentDialogBinding
    private var onDetailsClick: (() -> Unit)? = null
    /**
     * Called with a result key, IS_PAID or CREDIT_INCREASE, together with this fragment so the
     * caller can act on the dialog.
     */
    private var onConfirmClick: ((String, PaymentDialogFragment) -> Unit)? = null

    /**
     * Both view models are scoped to this fragment through viewModels(), so they are cleared when
     * it is destroyed.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    /**
     * Goes through requireContext(), which throws if the fragment is not attached.
     */
    override val viewContext: Context get() = requireContext()

    companion object {
        const val TAG = "PAYMENT_DIALOG_FRAGMENT"
        const val IS_PAID = "is_paid"
        const val CREDIT_INCREASE = "credit_increase"
        const val ORDER_ID_KEY = "order_id"
        const val ORDER_COST_KEY = "order_cost"

        fun newInstance(
            orderId: String,
            orderCost: Long,
            clickOnDetails: () -> Unit,
            clickOnConfirm: (String, PaymentDialogFragment) -> Unit
        ): PaymentDialogFragment {
            val fragment = PaymentDialogFragment()
            val args = Bundle().apply {
                putString(ORDER_ID_KEY, orderId)
                putLong(ORDER_COST_KEY, orderCost)
            }
            fragment.arguments = args

            // The callbacks live only in fields, not in the arguments bundle. A fragment the
            // system recreates from its saved arguments therefore has both callbacks null, so
            // onCreate closes it and the tracking screen opens a new one.
            fragment.onDetailsClick = clickOnDetails
            fragment.onConfirmClick = clickOnConfirm
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The size is set in onStart, when the dialog window exists, and is applied again on
            // every start.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so only a dismiss() call from
        // code or from the caller can close it.
        setCancelable(false)
        initViews()
    }

    private fun initViews() {
        setupProgressBar()
        initValues()
        // Runs after initValues because it reads paymentCode, which initValues sets synchronously
        // before its coroutine starts.
        calculateOrderPrice()
        setupPaymentMethodListeners()
        onClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        binding = PaymentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupProgressBar() {
        binding.progressbar.indeterminateDrawable = SpinnerDrawable(ContextCompat.getColor(requireContext(), R.color.purple_medium))
    }

    @SuppressLint("SetTextI18n")
    fun initValues() {
        arguments?.let {
            // A missing id becomes an empty string, and a missing cost comes back as 0 from
            // getLong.
            paymentViewModel.paymentCode = it.getString(ORDER_ID_KEY) ?: ""
            paymentViewModel.amount = it.getLong(ORDER_COST_KEY)
        }

        lifecycleScope.launch {
            // The user's charge is stored in paymentMethod as text. Until this finishes the field
            // may still be empty, which is why the credit checks below fall back to "0".
            paymentViewModel.paymentMethod = userViewModel.getUserCharge()

            // An empty charge is shown as the zero string resource instead of being parsed.
            val credit = if (paymentViewModel.paymentMethod.isEmpty()) {
                getString(R.string.zero)
            } else formatThousands(paymentViewModel.paymentMethod.toLong())

            binding.creditText.text = "${getString(R.string.your_credit)}: $credit ${getString(R.string.toman)}"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun calculateOrderPrice() {
        lifecycleScope.launch {
            // A new collector is started on each call, including every call from the retry button.
            paymentViewModel.fetchPaymentDetails(paymentViewModel.paymentCode).collect { state ->
                when (state) {
                    is Result.Loading -> {
                        binding.progressbar.visibility = View.VISIBLE
                    }

                    is Result.Error -> {
                        binding.progressbar.visibility = View.GONE
                        binding.errorLayout.visibility = View.VISIBLE
                    }

                    is Result.Success -> {
                        binding.progressbar.visibility = View.GONE
                        // Code 200 fills in the price, 401 sends the user to login, and any other
                        // code shows the error layout.
                        if (state.data.readResult() == 200) {
                            state.data.readData()?.let { priceResponse ->
                                binding.costText.visibility = View.VISIBLE
                                binding.creditRadio.apply {
                                    isEnabled = true
                                }
                                binding.cashRadio.isEnabled = true
                                // A non-zero finalCost such as 150000 becomes "150000" and is
                                // parsed back to 150000L for formatting. A null or 0 finalCost
                                // falls back to the zero string resource, which is then parsed.
                                val price = (priceResponse.finalCost.takeIf { it != null && it != 0L }
                                    ?: getString(R.string.zero)).toString()

                                binding.costText.text =
                                    "${formatThousands(price.toLong())} ${getString(R.string.toman)}"
                            }
                        } else if (state.data.readResult() == 401) {
                            navigateToLogin()
                        } else {
                            binding.errorLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    fun setupPaymentMethodListeners() {
        // The two buttons act as a pair by hand. Checking credit sets cash to false, and cash's
        // listener then sets credit to true, which it already is. Since it does not change, no
        // further callback fires and the loop stops.
        binding.creditRadio.setOnCheckedChangeListener { _, isChecked ->
            binding.cashRadio.isChecked = !isChecked
            binding.creditRadio.isChecked = isChecked
            binding.confirmButton.visibility = View.VISIBLE
            binding.messageText.text = getString(R.string.payment_message)
            // For example, with a charge of "" and an amount of 120000, the check 0 < 120000
            // holds, so the message changes to ask the user to increase credit.
            if (paymentViewModel.paymentMethod.ifEmpty { "0" }.toLong() < paymentViewModel.amount) {
                binding.messageText.text = getString(R.string.credit_increase_message)
            }
        }
        binding.cashRadio.setOnCheckedChangeListener { _, isChecked ->
            binding.creditRadio.isChecked = !isChecked
            binding.cashRadio.isChecked = isChecked
            // The confirm button is shown only while credit is checked and is hidden again once
            // cash is chosen.
            binding.confirmButton.visibility = View.GONE
            binding.messageText.text = getString(R.string.cash_payment_message)
        }
    }

    private fun onClick() {
        binding.detailsText.setOnClickListener { onDetailsClick?.invoke() }
        // Retry resets the error and spinner state and starts the price fetch again.
        binding.retryText.setOnClickListener {
            binding.errorLayout.visibility = View.GONE
            binding.progressbar.visibility = View.VISIBLE
            calculateOrderPrice()
        }
        binding.confirmButton.setOnClickListener {
            lifecycleScope.launch {
                paymentViewModel.setPaymentEvent()
            }
            // The credit check runs at tap time, separately from the payment event coroutine
            // started just above. Nothing here waits for that event to be reported before
            // paymentProcess is called.
            if (paymentViewModel.paymentMethod.ifEmpty { "0" }.toLong() >= paymentViewModel.amount) {
                paymentProcess()
            } else {
                showToast(getString(R.string.your_credit_not_enough), MessageType.ERROR, requireActivity())
            }
        }
        binding.messageText.setOnClickListener {
            // The tap does nothing unless credit is too low and the credit button is checked. When
            // both hold, the caller is told to increase credit and the dialog closes.
            if (paymentViewModel.paymentMethod.ifEmpty { "0" }.toLong() < paymentViewModel.amount && binding.creditRadio.isChecked) {
                onConfirmClick?.invoke(CREDIT_INCREASE, this@PaymentDialogFragment)
                dismiss()
            }
        }
    }

    override fun clearBackStack() {
        // Clears the stored token through UserViewModel in a coroutine tied to this fragment's
        // lifecycle.
        lifecycleScope.launch { userViewModel.clearToken() }
    }

    fun paymentProcess() {
        lifecycleScope.launch {
            paymentViewModel.submitPayment(
                paymentViewModel.paymentCode,
                // payment type: 2 for cash, 3 for credit
                if (binding.cashRadio.isChecked) 2 else 3
            ).collect { state ->
                when (state) {
                    is Result.Loading -> {
                        LoadingDialogHolder.show(viewContext, false, R.raw.loading)
                    }

                    is Result.Error -> {
                        // Each final state dismisses the shared loading dialog before it reports
                        // anything.
                        LoadingDialogHolder.dismiss()
                        showApiError(state.exception, requireActivity())
                    }

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        if (state.data.readResult() == 200) {
                            // The dialog does not dismiss itself on success and leaves that to the
                            // confirm callback.
                            onConfirmClick?.invoke(IS_PAID, this@PaymentDialogFragment)
                        } else {
                            // A response other than 200 shows the server's message, and the dialog
                            // stays open.
                            showServerError(requireActivity(), state.data.readMessage())
                        }
                    }
                }
            }
        }
    }
}

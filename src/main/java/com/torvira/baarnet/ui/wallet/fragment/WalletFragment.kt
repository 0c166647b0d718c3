/*
 * Lets the user top up a wallet: it shows the current balance, takes an amount that is typed or
 * picked from preset buttons, and sends a charge request whose token opens a payment page in an
 * external viewer. onViewCreated calls initViews, which wires up these parts; getProfile runs
 * there and again on every resume to refresh the shown balance. The amount field has two guards:
 * an InputFilter rejects edits that would go over 10,000,000, and a TextWatcher caps and reformats
 * the text with thousands separators. Every parse of the field runs toEnglishDigits and removes
 * both the ASCII comma and the Arabic thousands separator before converting.
 */
package com.torvira.baarnet.ui.wallet.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import of.BaseView
import app.binding.WalletBinding
import com.google.android.material.button.MaterialButton
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.formatThousands
import com.torvira.baarnet.util.toEnglishDigits
import com.torvira.baarnet.viewModel.main.MainViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import com.torvira.baarnet.viewModel.wallet.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import message.MessageType

@AndroidEntryPoint
class WalletFragment : WalletFragmentBase() , BaseView{
    /**
     * Assigned in onCreateView, so any method that uses it must run after the view is inflated.
     */
    private lateinit var binding: WalletBinding
    /**
     * Its amount holds the label text of the last checked preset button, and afterTextChanged
     * compares it with the field text.
     */
    val walletViewModel: WalletViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private fun setupAmountInput() {
        // Returning "" from filterAmount drops the incoming edit, and returning null keeps it
        // unchanged.
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            filterAmount(source, start, end, dest, dstart, dend)
        }
        binding.amountEdit.filters = arrayOf(inputFilter)
        binding.amountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The watcher removes itself before setText so that reformatting does not call
                // afterTextChanged again from inside itself. It is added back at the end.
                binding.amountEdit.removeTextChangedListener(this)

                val cleanString = s.toString().toEnglishDigits().replace(",", "").replace("٬", "")
                // If the text no longer matches the chosen preset, the user has edited it by hand,
                // so the toggle selection is cleared.
                if (walletViewModel.amount != s.toString())
                    binding.toggleGroup.clearChecked()
                try {
                    val parsed = cleanString.toLongOrNull() ?: 0L

                    // For example, a parsed value of 12000000 is shown as the formatted
                    // 10,000,000. Text that does not parse counts as 0.
                    val capped = if (parsed > 10_000_000L) 10_000_000L else parsed
                    val formatted = formatThousands(capped)

                    // The text is only rewritten when formatting changes it, and the cursor is
                    // then moved to the end.
                    if (s.toString() != formatted) {
                        binding.amountEdit.setText(formatted)
                        binding.amountEdit.setSelection(formatted.length)
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                binding.amountEdit.addTextChangedListener(this)


            }
        })
    }
    private fun filterAmount(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // The candidate value is the whole current text with the new characters appended. For
            // example, "9,999,999" plus "9" gives 99999999, which is blocked.
            val newVal = dest.toString() + source.toString()
            // Empty or unparsable text becomes 0, so the edit is allowed.
            val newNum = newVal.replace(",", "").replace("٬", "").toEnglishDigits().toLongOrNull() ?: 0L

            return if (newNum > 10_000_000L) {
                "" // Block input
            } else {
                null // Allow input
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return null

    }

    companion object {
        const val ARG_AMOUNT = "amount"

        /**
         * The amount is stored as a String under ARG_AMOUNT.
         */
        fun newInstance(orderAmount: String) = WalletFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_AMOUNT, orderAmount)
            }
        }
    }

    private fun showArgumentAmount() {
        arguments?.let {
            // The amount may be stored as a String (newInstance) or as a Long
            val orderAmount = it.getString(ARG_AMOUNT)?.toLongOrNull() ?: it.getLong(ARG_AMOUNT)
            binding.amountEdit.setText(formatThousands(orderAmount))
        }
    }
    private fun getProfile() {
        lifecycleScope.launch {
            // Each call starts a new collection in lifecycleScope. A 200 with data refreshes the
            // balance and sets the main view model's update flag, a 401 goes to login, and an
            // Error still shows the stored balance.
            userViewModel.observeUserProfile().collect { result ->
                when (result) {
                    is Result.Loading -> { }
                    is Result.Success -> {
                        val response = result.data
                        when (response.readResult()) {
                            200 -> if (response.data != null) {
                                setWalletAmount()
                                mainViewModel.setUpdateRequired(true)
                            }

                            401 -> navigateToLogin()
                        }
                    }

                    is Result.Error -> {
                        setWalletAmount()
                    }
                }
            }
        }
    }
    private fun initViews() {
        // The argument amount is set before setupAmountInput attaches the filter and watcher, so
        // this first setText goes through neither of them.
        if (arguments != null) {
            showArgumentAmount()
        }
        getProfile()
        setupToggleGroup()
        setupAmountInput()
        setupClickListeners()
    }
    fun setupToggleGroup() {
        binding.toggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                binding.toggleGroup.check(checkedId)
                // Removes the currency label and trims, which leaves the numeric label text.
                // Storing it before setText makes the watcher's comparison match, so the selection
                // is kept.
                walletViewModel.amount =
                    binding.root.findViewById<MaterialButton>(checkedId).text.toString()
                        .replace(
                            getString(R.string.toman),
                            ""
                        ).trim()
                binding.amountEdit.setText(walletViewModel.amount)

            }
        }
    }
    private fun setupClickListeners() {
        // Of the preset buttons, only button100 gets this click handler.
        binding.button100.setOnClickListener(::onPresetClicked)
        binding.paymentButton.setOnClickListener(::onChargeClicked)
    }
    private fun onPresetClicked(view: View) {
        binding.amountEdit.setText(
            binding.root.findViewById<MaterialButton>(view.id).text.toString()
                .replace(
                    getString(R.string.toman),
                    ""
                ).trim()

        )
    }

    private fun onChargeClicked(view: View) {
        validateAndCharge()
    }

    // Swallows touches so they don't reach views underneath
    private fun consumeTouch(view: View, event: MotionEvent): Boolean = true
    /**
     * The cleaned amount is converted with toInt, and the 10,000,000 cap fits in an Int. The
     * loading dialog opens on Loading and closes on both Success and Error. A 200 with data opens
     * the payment URL built from the returned token, and any other code shows the server's
     * message.
     */
    fun chargeRequest() {
        lifecycleScope.launch {
            walletViewModel.requestCharge(
                binding.amountEdit.text.toString().trim()
                    .toEnglishDigits().replace(",", "").replace("٬", "").toInt()
            ).collect { result ->

                when (result) {
                    is Result.Loading -> LoadingDialogHolder.show(viewContext, false,R.raw.loading)
                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        val check = result.data
                        when (check.readResult()) {
                            200 -> {
                                check.data?.let {
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://pay.example/transactions/start/${it.token}/user")
                                    )
                                    startActivity(intent)
                                }
                            }

                            else -> {
                                showServerError(requireActivity(), result.data.message)
                            }
                        }
                    }

                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        showApiError(result.exception, requireActivity())
                    }
                }
            }
        }
    }
    fun validateAndCharge() {
        // An empty field gives the empty-price toast. Otherwise the cleaned amount must be at
        // least 50,000: for example, "49,999" gives 49999, which shows the minimum-amount error.
        if (binding.amountEdit.text.toString().isEmpty())
            showToast(
                getString(
                    R.string.price_empty_error
                ), MessageType.ERROR, requireActivity()
            )
        else if (binding.amountEdit.text.toString().toEnglishDigits()
                .replace(",", "")
                .replace(
                    "٬",
                    ""
                ).toLong() >= 50_000
        ) {
            chargeRequest()
        } else
            showToast(
                getString(
                    R.string.error_minimum_wallet
                ), MessageType.ERROR, requireActivity()
            )

    }

    fun setWalletAmount() {
        lifecycleScope.launch {
            // An empty stored charge shows the zero label. Any other value is parsed as a Long,
            // formatted, and followed by the currency label.
            binding.credit.text = if (userViewModel.getUserCharge().isEmpty()) {
                getString(R.string.zero_toman)
            } else {
                "${formatThousands(userViewModel.getUserCharge().toLong())} ${
                    getString(
                        R.string.toman
                    )
                }"
            }
        }
    }

    /**
     * This override of clearBackStack only clears the stored token, inside lifecycleScope.
     */
    override fun clearBackStack() {
        lifecycleScope.launch {
            userViewModel.clearToken()
        }
    }

    override val viewContext: Context
        get() = requireContext()


    /**
     * Inflates the layout and stores the binding before returning its root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = WalletBinding.inflate(inflater, container, false).also { binding = it }.root


    override fun onResume() {
        super.onResume()
        // Calling getProfile here refreshes the balance when the user returns, for example from
        // the payment page.
        getProfile()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // consumeTouch always returns true, so touches on the root view are consumed there.
        view.setOnTouchListener(::consumeTouch)
        initViews()
    }
}

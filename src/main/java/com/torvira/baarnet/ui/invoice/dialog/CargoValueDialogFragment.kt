/*
 * A dialog for entering a cargo value that shows a surcharge hint chosen by package type, keeps
 * the typed amount at or below 1,000,000,000 and returns a confirmed amount of at least 1,000,000
 * through the callback. Typed text is stripped of separators and pushed into the view model. Its
 * amountFlow is collected and written back into the field with thousands separators, along with
 * the amount in words. The up and down icons change the amount only through the view model, so
 * they reach the screen by the same path.
 */
package com.torvira.baarnet.ui.invoice.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import of.BaseView
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.util.formatThousands
import com.torvira.baarnet.viewModel.invoice.CargoValueViewModel
import converter.AmountTextConverter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CargoValueDialogBinding
import kotlinx.coroutines.launch
import message.MessageType
import kotlin.math.min

@AndroidEntryPoint
class CargoValueDialogFragment (
    private val initialValue: Long,
    private val packageType: String,
    private val clickOnConfirm: (Long) -> Unit
) : InvoiceDialogFragmentBase(), BaseView {

    // What the system rebuilds a shown dialog with: it has lost its values and callbacks, so
    // onCreate closes it.
    constructor() : this(0, "", {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Assigned in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CargoValueDialogBinding

    private val viewModel: CargoValueViewModel by viewModels()

    override val viewContext: Context
        get() = requireContext()

    override fun clearBackStack() {}

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, so the dialog spans the full width and
        // wraps its content's height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(AppResources.DrawableRes.bg_dialog_rounded)
        binding = CargoValueDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        updateFeeHint()
        setupInputFilters()
        setClickListeners()
        observeViewModel()
    }

    private fun updateFeeHint() {
        viewModel.setAmount(initialValue)
        // Puts the cursor at the end of whatever text the field holds at this moment.
        binding.priceInput.setSelection(binding.priceInput.length())
        // Matches against localized strings, so packageType must be the same resource text in the
        // current locale. For example, glass gets the 2000 hint, while an unmatched or empty type
        // (as from the no-argument constructor) falls to the 500 hint.
        when (packageType) {
            getString(AppResources.StringRes.home_furniture) -> {
                binding.descriptionText.text = getString(AppResources.StringRes.additional_fee_1500_toman)
            }
            getString(AppResources.StringRes.medicine),
            getString(AppResources.StringRes.types_of_cigarettes),
            getString(AppResources.StringRes.glass),
            getString(AppResources.StringRes.porcelain),
            getString(AppResources.StringRes.alcohol),
            getString(AppResources.StringRes.petroleum_derivatives),
            getString(AppResources.StringRes.living_things),
            getString(AppResources.StringRes.egg) -> {
                binding.descriptionText.text = getString(AppResources.StringRes.additional_fee_2000_toman)
            }
            else -> {
                binding.descriptionText.text = getString(AppResources.StringRes.additional_fee_500_toman)
            }
        }
    }

    fun setupInputFilters() {
        // Rejects an edit when the resulting amount would exceed the maximum cargo value
        val filter = InputFilter { source, _, _, dest, _, _ ->
            return@InputFilter try {
                // Strips both the ASCII comma and the Arabic thousands separator, then appends the
                // new characters to the whole current text. For example, "999,999,999" plus "9"
                // gives 9999999999, which is over the cap, so returning "" drops the keystroke;
                // null keeps it.
                val input = (dest.toString() + source).replace(",", "").replace("٬", "").toLong()
                if (input <= 1_000_000_000) null else ""
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                // Text that does not parse, such as an empty result when everything is deleted, is
                // let through.
                null
            }
        }
        binding.priceInput.filters = arrayOf(filter)

        binding.priceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                val string = s.toString().replace(",", "").replace("٬", "")
                if (string.isNotEmpty()) {
                    try {
                        // Caps the parsed value a second time before it reaches the view model.
                        val intVal = min(string.toLong(), 1_000_000_000L)
                        viewModel.setAmount(intVal)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                } else {
                    // An emptied field clears only the amount in words; the view model keeps its
                    // last amount.
                    binding.priceText.text = ""
                }
            }
        })
    }

    private fun setClickListeners() {
        binding.upIcon.setOnClickListener { viewModel.adjustAmount(true) }
        binding.downIcon.setOnClickListener { viewModel.adjustAmount(false) }
        binding.confirmButton.setOnClickListener { confirmCargoValue() }
        binding.closeIcon.setOnClickListener { dismiss() }
    }

    fun confirmCargoValue() {
        // Checks are made in order: an empty field gives one error, a value under 1,000,000 such
        // as "500,000" gives another, and only otherwise is the parsed amount handed to the
        // callback before dismissing.
        if (binding.priceInput.text.toString().isEmpty()) showToast(getString(AppResources.StringRes.enter_cargo_value), MessageType.ERROR, requireActivity())
        else if (binding.priceInput.text.toString().replace(",", "").replace("٬", "").toLong() < 1_000_000)
            showToast(getString(AppResources.StringRes.error_minimum_cargo_value), MessageType.ERROR, requireActivity())
        else {
            clickOnConfirm(binding.priceInput.text.toString().replace(",", "").replace("٬", "").toLong())
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    fun observeViewModel() {
        lifecycleScope.launch {
            // Collection is tied to the fragment's lifecycleScope, not the view's, and each
            // emission rewrites the field.
            viewModel.amountFlow.collect {
                val formattedValue = formatThousands(it)
                // Breaks the loop between the watcher and the flow. Typing "12345" sets 12345, the
                // flow yields "12,345", setText runs the watcher again with 12345, and the next
                // emission now equals the text, so nothing is rewritten.
                if (binding.priceInput.text.toString() != formattedValue) {
                    binding.priceInput.setText(formattedValue)
                    binding.priceInput.setSelection(formattedValue.length)
                    // The amount in words is refreshed only here, from the separator-free digits.
                    binding.priceText.text = AmountTextConverter.convert(formattedValue.replace(",", "").replace("٬", "")) + " " + getString(AppResources.StringRes.toman)
                }
            }
        }
    }

    companion object {
        const val TAG = "INSURANCE_CATEGORY_DIALOG_FRAGMENT"
    }

}

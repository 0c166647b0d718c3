/*
 * Shows a dialog where the user adjusts a proposed price around basePrice with a seven-position
 * seek bar whose centre is the base. onCreateView inflates the binding, then onViewCreated wires
 * the seek bar and buttons; the seek bar listener keeps price in step with the slider. Confirming
 * hands price to clickOnConfirm only when it differs from basePrice and sets confirmed. On any
 * dismissal, onDismiss calls the onDismiss callback only if confirmed is still false.
 */
package com.torvira.baarnet.ui.invoice.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import of.BaseView
import com.torvira.baarnet.R
import com.torvira.baarnet.util.formatThousands
import app.binding.ProposedPriceDialogBinding
import kotlin.math.abs
import message.MessageType

class ProposedPriceDialogFragment(
    private val basePrice: Int,
    private val clickOnConfirm: ((Int) -> Unit),
    private val onDismiss: () -> Unit
) : DialogFragment(), BaseView {

    // What the system rebuilds a shown dialog with: it has lost its values and callbacks, so
    // onCreate closes it.
    constructor() : this(0, {}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: ProposedPriceDialogBinding
    /**
     * The listener overwrites this with a value rounded down to thousands, so at the centre
     * position it equals basePrice only when the base is a multiple of 1000.
     */
    private var price = basePrice
    private var confirmed = false

    companion object {
        const val TAG = "PROPOSED_PRICE_DIALOG_FRAGMENT"
    }

    private fun setUpViews() {
        setupSeekBar()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.confirmButton.setOnClickListener(::onConfirmClick)
        binding.closeIcon.setOnClickListener(::onCancelClick)
    }

    private fun onConfirmClick(view: View) {
        if (price == basePrice) {
            showToast(
                message = getString(R.string.error_suggestion_price),
                messageType = MessageType.ERROR,
                mActivity = requireActivity(),
                1

            )
        } else {
            clickOnConfirm.invoke(price)
            // Set before dismiss because the onDismiss override reads it to skip the cancel
            // callback.
            confirmed = true
            dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    fun setupSeekBar() {
        binding.priceText.text = formatThousands(basePrice) + " " + getString(R.string.toman)
        // Positions 0 to 6 map to diff -3 to 3, with 3 as the start.
        binding.priceSeekBar.max = 6
        binding.priceSeekBar.progress = 3

        // encrease or decrease by 15% of price
        val step = ((basePrice * 15 / 100).toInt() / 1000) * 1000 / 3

        val dialogBinding = binding

        binding.priceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val diff = progress - 3
                // Each result is truncated to whole thousands, for example 213500 becomes 213000.
                price =
                        (if (diff > 0) basePrice + diff * step else basePrice - abs(diff) * step) / 1000 * 1000

                dialogBinding.priceText.text =
                    formatThousands(price) + " " + getString(R.string.toman)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    override val viewContext: Context get() = requireContext()

    override fun clearBackStack() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        binding = ProposedPriceDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A confirmed dismissal has already reported through clickOnConfirm, so only cancels and
        // outside dismissals reach onDismiss.
        if (!confirmed) {
            onDismiss.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        // change size of dialog
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

}

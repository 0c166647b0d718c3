package dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.binding.DialogMessageBinding
import com.torvira.baarnet.AppResources

/**
 * Message dialog with a title, a body, a confirm button and an optional cancel button.
 *
 * The confirm button runs [positiveClick]; a cancelable dialog closes itself first, a dialog that
 * is not cancelable stays open (the forced update dialog keeps offering the store). The cancel
 * button runs [negativeClick], which closes the dialog itself when it wants to; without one the
 * cancel button only closes the dialog. [hasRedColor] paints the confirm button red, for actions
 * that delete or cancel something.
 */
class ConfirmDialogFragment(
    private val message_title: String,
    private val message_body: String,
    private val positiveText: String? = null,
    private val negativeText: String? = null,
    private val openCancel: Boolean = true,
    private val hasRedColor: Boolean = true,
    private val cancelable: Boolean = true,
    private val negativeClick: ((ConfirmDialogFragment) -> Unit)? = null,
    private val positiveClick: (ConfirmDialogFragment) -> Unit = {}
) : DialogFragment() {

    // What the system rebuilds a shown dialog with: it has lost its values and callbacks, so
    // onCreate closes it.
    constructor() : this("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogMessageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog spans the screen width, as the other dialogs do; its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = cancelable
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupViews()
        setClickListeners()
    }

    private fun setupViews() {
        binding.tvTitle.text = message_title
        binding.tvBody.text = message_body
        binding.btnConfirm.text = positiveText ?: getString(AppResources.StringRes.yes)
        binding.btnCancel.text = negativeText ?: getString(AppResources.StringRes.no)
        binding.btnCancel.visibility = if (openCancel) View.VISIBLE else View.GONE
        val confirmColor = if (hasRedColor) AppResources.ColorRes.red else AppResources.ColorRes.orange
        binding.btnConfirm.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), confirmColor))
    }

    private fun setClickListeners() {
        binding.btnConfirm.setOnClickListener {
            if (cancelable) dismiss()
            positiveClick(this)
        }
        binding.btnCancel.setOnClickListener {
            val onNegative = negativeClick
            if (onNegative != null) onNegative(this) else dismiss()
        }
    }
}

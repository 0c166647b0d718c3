package searchresult

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.DialogSearchResultBinding

/**
 * Shown when the driver search ends without a driver: the order can go to the cargo board, be
 * registered by telephone with the dispatcher, be searched again, or be cancelled. Each button hands
 * this dialog to its callback, which decides whether to close it. The dialog cannot be dismissed
 * without a choice.
 */
class SearchResultDialogFragment(
    private val onNewCargoClick: (SearchResultDialogFragment) -> Unit,
    private val onContactDispatcherClick: (SearchResultDialogFragment) -> Unit,
    private val onReorderClick: (SearchResultDialogFragment) -> Unit,
    private val onClose: (SearchResultDialogFragment) -> Unit
) : DialogFragment() {

    // What the system rebuilds a shown dialog with: it has lost its values and callbacks, so
    // onCreate closes it.
    constructor() : this({}, {}, {}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogSearchResultBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.cargoAnnouncementButton.setOnClickListener { onNewCargoClick(this) }
        binding.telephoneRegistrationButton.setOnClickListener { onContactDispatcherClick(this) }
        binding.reorderButton.setOnClickListener { onReorderClick(this) }
        binding.cancelOrderButton.setOnClickListener { onClose(this) }
    }

    override fun onStart() {
        super.onStart()
        // The dialog spans the screen width; its height follows the buttons.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

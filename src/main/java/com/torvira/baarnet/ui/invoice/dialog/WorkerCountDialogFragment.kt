/*
 * A dialog for entering a worker count: the field is pre-filled from the given text, and a confirm
 * that passes the check hands the text to clickOnConfirm and closes. Tapping support dials a phone
 * number read from the data store. When the store holds none, the number is fetched from the
 * server, stored and then dialled. Closing without a confirmed count calls the onDismiss callback.
 * The confirmed flag links submitWorkerCount to onDismiss, so it must be set before dismiss is
 * called.
 */
package com.torvira.baarnet.ui.invoice.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import of.BaseView
import app.binding.WorkerCountDialogBinding
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.dialNumber
import com.torvira.baarnet.viewModel.option.OptionViewModel
import kotlinx.coroutines.launch
import message.MessageType

/**
 * clickOnConfirm receives the field's raw text. onDismiss is the cancel callback and never follows
 * a confirm.
 */
class WorkerCountDialogFragment(
    private val workerCount: String ,
    private val clickOnConfirm:(String) -> Unit ,
    private val onDismiss: () -> Unit
) : InvoiceDetailsDialogFragmentBase() , BaseView {

    // What the system rebuilds a shown dialog with: it has lost its values and callbacks, so
    // onCreate closes it.
    constructor() : this("", {}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: WorkerCountDialogBinding
    private val optionViewModel: OptionViewModel by viewModels()
    // Set once a count is confirmed so dismissing does not report a cancel
    private var confirmed = false

    companion object {
        const val TAG = "WORKER_COUNT_DIALOG_FRAGMENT"
    }

    override val viewContext: Context get() = requireContext()

    override fun clearBackStack() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        binding = WorkerCountDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The close icon and any other dismissal that is not a confirm end up here, so they count
        // as a cancel.
        if (!confirmed) onDismiss.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Set the width and height of the dialog window
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        fillWorkerCountInput()
        bindClickListeners()
    }

    private fun fillWorkerCountInput() {
        // An empty workerCount, such as the one from the no-arg constructor, leaves the field as
        // the layout defines it.
        if (workerCount.isNotEmpty()) binding.etCount.setText(workerCount)
    }

    private fun bindClickListeners() {
        binding.apply {
            btnConfirm.setOnClickListener { submitWorkerCount() }
            tvSupport.setOnClickListener {
                lifecycleScope.launch {
                    // An empty stored number means none has been saved yet, so the server request
                    // both fetches and caches it.
                    if (optionViewModel.getSupportTelFromDataStore().isEmpty()) {
                        getSupportTelFromServer()
                    } else {
                        dialNumber(viewContext, optionViewModel.getSupportTelFromDataStore())
                    }
                }
            }
            ivClose.setOnClickListener { dismiss() }
        }
    }

    private fun getSupportTelFromServer() {
        lifecycleScope.launch {
            // Every tap on support made while nothing is stored starts its own collection of this
            // flow. Loading states are ignored.
            optionViewModel.getSupportTelFlow().collect { result ->
                when (result) {
                    is Result.Loading -> Unit

                    is Result.Success -> {
                        // A Success wrapper can still carry a failure code. For example, 200 with
                        // data stores and dials the number, while any other code shows the
                        // server's message.
                        if (result.data.readResult() != 200) {
                            showServerError(requireActivity(), result.data.readMessage())
                        } else {
                            result.data.readData()?.let {
                                optionViewModel.setSupportTel(it.value)
                                dialNumber(viewContext, it.value)
                            }
                        }
                    }

                    is Result.Error -> {
                        showApiError(result.exception, requireActivity())
                    }
                }
            }
        }
    }

    private fun submitWorkerCount() {
        // An empty field or a zero ("0", "00") asks for a count, so only 1 and up reaches the
        // upper-bound check.
        val count = binding.etCount.text.toString().toIntOrNull()
        // For example, "abc" or "0" shows enter_worker_count, "7" shows worker_count_error, and
        // "3" is confirmed.
        val msg =  if (count == null || count == 0) {
            R.string.enter_worker_count
        } else {
           if (count > 5){
               R.string.worker_count_error
           } else {
               // The callback gets the text rather than the parsed number, so an input of "03"
               // arrives as "03".
               clickOnConfirm.invoke(binding.etCount.text.toString())
               // This must come before dismiss(), because onDismiss reads confirmed to decide
               // whether to report a cancel.
               confirmed = true
               dismiss()
               return
           }
        }
        // Only rejected input reaches this toast, because the accepted path returns early.
        showToast(getString(msg), MessageType.ERROR, requireActivity())
    }
}

/*
 * Shows a signer's name and signature picture in a rounded dialog that spans the screen width.
 * Name and URL come through the constructor, not fragment arguments, so they do not survive a
 * recreation. The view is inflated in onCreateView, sized in onStart and filled in onViewCreated,
 * where the injected loader fetches the picture into the image view.
 */
package com.torvira.baarnet.ui.order.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogSignatureBinding
import client.ApiHttpClient
import com.torvira.baarnet.AppResources
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import of.BaseView

/**
 * Shows who signed for the delivered cargo and the picture of the signature.
 */
@AndroidEntryPoint
class SignatureDialogFragment(
    private val name: String,
    private val url: String
) : SignatureDialogFragmentBase(), BaseView {

    // What the system rebuilds a shown dialog with: it has lost its name and picture, so
    // onCreate closes it.
    constructor() : this("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    // Set by SignatureDialogFragmentMembersInjector.
    @Inject
    lateinit var imageLoading: ApiHttpClient

    private lateinit var binding: DialogSignatureBinding

    override val viewContext: Context
        get() = requireContext()

    override fun clearBackStack() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The dialog already exists when onCreateView runs, so its window can take the rounded
        // background here; the safe calls skip this when no dialog is shown.
        dialog?.window?.setBackgroundDrawableResource(AppResources.DrawableRes.bg_dialog_rounded)
        binding = DialogSignatureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, after the dialog's content is in its window, so the full width holds;
        // the height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hintText.text = name
        imageLoading.load(binding.signatureImage, url, true)
        binding.actionButton.setOnClickListener { dismiss() }
    }
}

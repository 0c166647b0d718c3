/*
 * A dialog for confirming the name, phone number and notes of one address, which then either
 * passes the address straight to the caller's callback or first saves it as a favorite on the
 * server. onCreateView inflates the layout, onViewCreated fills the fields and sets the click
 * handlers, and the confirm button runs validateInput before submitAddress.
 * favoriteViewModel.editing is the shared mode flag: updateViews sets it from showFavorite,
 * toggleFavorite flips it, and submitAddress reads it to choose the path. The Address given to the
 * constructor is changed in place and that same object is handed to clickOnConfirm.
 */
package com.torvira.baarnet.ui.address.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getDrawable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentDialogAddressBinding
import app.model.Address
import of.BaseView
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.dpToPx
import com.torvira.baarnet.util.isValidPhoneNumber
import com.torvira.baarnet.viewModel.address.FavoriteAddressViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import message.MessageType

class AddressDialogFragment(
    private val title: String,
    private val currentAddress: Address,
    private val showFavorite: Boolean = false,
    private val clickOnConfirm: (address: Address) -> Unit
) : AddressDialogFragmentBase(), BaseView {

    // What the system rebuilds a shown dialog with: it has lost its values and callbacks, so
    // onCreate closes it.
    constructor() : this("", Address(), false, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: FragmentDialogAddressBinding
    /**
     * Scoped to this fragment. Its editing flag is what submitAddress checks to choose between
     * saving remotely and returning the address directly.
     */
    private val favoriteViewModel: FavoriteAddressViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    private fun submitAddress(){
        currentAddress.name = binding.etName.text.toString()
        // Stored without the leading zero
        currentAddress.mobile = binding.etMobile.text.toString().substring(1)
        currentAddress.comment = binding.etAdditionalAddress.text.toString()
        // In favorite mode, clickOnConfirm runs only after the server answers 200. Otherwise it
        // runs at once and the dialog closes.
        if (favoriteViewModel.editing)
            saveFavoriteAddress()
        else {
            clickOnConfirm(currentAddress)
            dismiss()
        }
    }

    private fun setupViews(){
        updateViews()
        setClickListeners()
    }


    @SuppressLint("SetTextI18n")
    fun updateViews(){
        binding.tvTitle.text = title
        binding.tvAddress.text = "${getString(R.string.address)}: ${currentAddress.address}"
        // Opening in favorite mode shows the title field and hides the star toggle, so the user
        // cannot switch out of favorite mode. It also moves the top spacing from the title field
        // to the favorite row.
        if (showFavorite) {
            binding.etAddressTitle.visibility = View.VISIBLE
            binding.tvFavoriteAddress.visibility = View.GONE
            val favoriteParams = binding.llFavoriteAddress.layoutParams as ViewGroup.MarginLayoutParams
            favoriteParams.topMargin = dpToPx(12f)
            binding.llFavoriteAddress.layoutParams = favoriteParams
            val titleParams = binding.etAddressTitle.layoutParams as ViewGroup.MarginLayoutParams
            titleParams.topMargin = dpToPx(0f)
            binding.etAddressTitle.layoutParams = titleParams
            favoriteViewModel.editing = true
        }
        else {
            binding.tvFavoriteAddress.visibility = View.VISIBLE
            binding.etAddressTitle.visibility = View.GONE
            favoriteViewModel.editing = false
        }
        binding.etName.setText(currentAddress.name)
        var mobile = currentAddress.mobile
        // Numbers kept without the leading zero get it back for display
        if (mobile != null && mobile.length == 10)
            mobile = "0$mobile"
        binding.etMobile.setText(mobile)
        binding.etAdditionalAddress.setText(currentAddress.comment)
        // The title is filled in even when its field is hidden, so toggling favorite on shows the
        // stored title.
        binding.etAddressTitle.setText(currentAddress.title)
    }

    fun validateInput(): Boolean{
        if (binding.etName.text.toString().isEmpty() || binding.etMobile.text.toString().isEmpty()) {
            showToast(getString(R.string.enter_name_and_phone), MessageType.ERROR, requireActivity())
            return false
        }
        if (!isValidPhoneNumber(binding.etMobile.text.toString())) {
            showToast(getString(R.string.incorrect_phone), MessageType.ERROR, requireActivity())
            return false
        }

        // The title field's visibility stands in for favorite mode here. updateViews and
        // toggleFavorite always set it together with the editing flag, so this check matches what
        // submitAddress will do. Only in that mode are the title and the additional address
        // required.
        if (binding.etAddressTitle.visibility == View.VISIBLE
            && (binding.etAddressTitle.text.toString().isEmpty()
            || binding.etAdditionalAddress.text.toString().isEmpty())) {
            showToast(getString(R.string.complete_address_info), MessageType.ERROR, requireActivity())
            return false
        }
        return true
    }

    fun setClickListeners(){
        binding.tvFavoriteAddress.setOnClickListener {
            toggleFavorite()
        }

        binding.btnConfirm.setOnClickListener {
            if (validateInput())
                submitAddress()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    fun saveFavoriteAddress(){
        // name, mobile and comment were just filled in by submitAddress. lng, lat and
        // address must already be non-null on the address passed in, or the !! throws before
        // any request is made.
        lifecycleScope.launch {
            favoriteViewModel.saveAddress(
                binding.etAddressTitle.text.toString(),
                currentAddress.name!!,
                currentAddress.mobile!!,
                currentAddress.lng!!,
                currentAddress.lat!!,
                currentAddress.comment!!,
                currentAddress.address!!
            ).collect {
                when (it) {
                    is Result.Loading -> {
                        // Shows a blocking loading dialog. The Success and Error branches both
                        // close it before acting on the result.
                        LoadingDialogHolder.show(viewContext, false, R.raw.loading)
                    }
                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        // The dialog closes and the callback runs only on 200. A 401 goes to login
                        // and leaves the dialog open. Any other code shows the server's message so
                        // the user can retry.
                        when(it.data.readResult()){
                            200 -> {
                                clickOnConfirm(currentAddress)
                                dismiss()
                                showToast(getString(R.string.address_saved), MessageType.SUCCESS, requireActivity())
                            }
                            401 -> navigateToLogin()
                            else -> showServerError(requireActivity(), it.data.readMessage())

                        }

                    }
                    is Result.Error->{
                        LoadingDialogHolder.dismiss()
                        // Network or parsing failures leave the dialog open with the entered
                        // values kept.
                        showApiError(it.exception, requireActivity())
                    }
                }

            }
        }
    }

    /**
     * The flag, the star icon and the title field's visibility change together. Both validateInput
     * and submitAddress rely on the title field and the flag agreeing.
     */
    fun toggleFavorite(){
        if (!favoriteViewModel.editing) {
            favoriteViewModel.editing = true
            binding.tvFavoriteAddress.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getDrawable(viewContext, R.drawable.ic_star_fill),
                null
            )
            binding.etAddressTitle.visibility = View.VISIBLE
        }
        else {
            favoriteViewModel.editing = false
            binding.tvFavoriteAddress.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getDrawable(viewContext, R.drawable.ic_star_border),
                null
            )
            binding.etAddressTitle.visibility = View.GONE
        }
    }

    override val viewContext: Context
        get() = requireContext()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the rounded background on the dialog window before the content is inflated into it.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        binding = FragmentDialogAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window has its final size only once it is shown. Here
        // it spans the full width and wraps its content in height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Clears the stored token from a coroutine tied to this fragment's lifecycle, so the call
     * stops if the dialog is destroyed first.
     */
    override fun clearBackStack() {
        lifecycleScope.launch {
            userViewModel.clearToken() }
    }

    companion object{
        const val FRAGMENT_TAG = "DESTINATION_CONFIRM_DIALOG_FRAGMENT"
    }
}

/*
 * Drives the profile screen: once the view exists it collects the user-profile flow, fills the
 * name and mobile fields from the user view model, loads the picture, and sets the activity-scoped
 * update flag. Save checks the name field and then collects the update flow behind a loading
 * dialog. Exit asks for confirmation, then collects the user-data flow and, on code 200, restarts
 * at LoginActivity in a new task. In every flow, a readResult code of 200 means success and 401
 * sends the user to login.
 */
package com.torvira.baarnet.ui.profile.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import of.BaseView
import client.ApiHttpClient
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.auth.activity.LoginActivity
import com.torvira.baarnet.viewModel.main.MainViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProfileBinding
import dialog.ConfirmDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import message.MessageType

@AndroidEntryPoint
class ProfileFragment : HiltProfileFragment(), BaseView {
    /**
     * Injected by Hilt when the fragment attaches. Here it is used only to put the profile picture
     * into ivProfile.
     */
    @Inject
    lateinit var imageLoading: ApiHttpClient

    /**
     * Scoped to this fragment.
     */
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Shared with the host activity, so a setUpdateRequired(true) made here can be seen by the
     * activity's other screens.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScreen()
    }

    private fun setupScreen() {
        // Both steps use binding, so they run only after the view has been created.
        getProfile()
        bindClickListeners()
    }

    private fun getProfile() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so the collection ends at onDestroyView and a
            // new one starts with the recreated view.
            userViewModel.observeUserProfile().collect { result ->
                when (result) {
                    is Result.Success -> {
                        // Codes other than 200 and 401 match no branch, so the screen stays as it
                        // was.
                        when (result.data.readResult()) {
                            200 -> {
                                initValue()
                                // The picture is fetched with the sign-in token by the injected
                                // loader.
                                result.data.readData()?.let {
                                    imageLoading.load(binding.ivProfile, it.imageUrl, true)
                                }
                                // Set on every successful profile load, and again after a
                                // successful update.
                                mainViewModel.setUpdateRequired(true)
                            }

                            401 -> {
                                navigateToLogin()
                            }
                        }
                    }

                    is Result.Loading -> {}

                    is Result.Error -> {
                        // On a transport error the fields are still filled from the values the
                        // view model holds.
                        initValue()
                    }
                }
            }
        }
    }

    /**
     * Puts the same name and mobile into the read-only labels and the editable fields, so editing
     * starts from the stored values.
     */
    private fun initValue() {
        lifecycleScope.launch {
            binding.tvName.text = userViewModel.getUserFullName()
            binding.tvMobile.text = userViewModel.getUserMobile()
            binding.etFullName.setText(userViewModel.getUserFullName())
            binding.etMobile.setText(userViewModel.getUserMobile())
        }
    }

    private fun bindClickListeners() {
        binding.btnUpdate.setOnClickListener {
            onSaveClicked(it)
        }
        binding.btnExit.setOnClickListener {
            onLogoutClicked(it)
        }
    }

    private fun onSaveClicked(view: View) {
        // Only an empty string is rejected. A name made only of spaces passes on to updateProfile.
        if (binding.etFullName.text.toString().isEmpty()) {
            showToast(
                getString(R.string.enter_full_name),
                MessageType.ERROR,
                requireActivity()
            )
        } else updateProfile()
    }

    fun updateProfile() {
        lifecycleScope.launch {
            // The name is read once, when the coroutine starts. Edits made while the request runs
            // are not sent.
            val fullName = binding.etFullName.text.toString()
            val userId = userViewModel.getUserId()
            userViewModel.updateUserProfile(
                fullName = fullName,
                userId = userId,
            ).collect { result ->
                when (result) {
                    is Result.Success -> {
                        // The loading dialog from the Loading branch is dismissed before the code
                        // is checked, so no Success outcome leaves it on screen.
                        LoadingDialogHolder.dismiss()
                        when (result.data.readResult()) {
                            200 -> {
                                showToast(
                                    getString(R.string.success_update_profile),
                                    MessageType.SUCCESS,
                                    requireActivity()
                                )
                                // Refills the fields from the view model after a save, then sets
                                // the shared update flag.
                                initValue()
                                mainViewModel.setUpdateRequired(true)
                            }

                            401 -> {
                                navigateToLogin()
                            }

                            else -> {
                                showServerError(
                                    requireActivity(),
                                    result.data.readMessage()
                                )
                            }
                        }
                    }

                    is Result.Loading -> {
                        // Shown with the R.raw.loading resource each time the flow emits Loading.
                        LoadingDialogHolder.show(
                            context, false,
                            R.raw.loading
                        )
                    }

                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        showApiError(result.exception, requireActivity())
                    }
                }
            }

        }
    }

    private fun onLogoutClicked(view: View) {
        // Logout starts only from the positive click. The tag names this dialog within
        // childFragmentManager.
        ConfirmDialogFragment(getString(R.string.logout),
            getString(R.string.logout_question), positiveClick = {
                onLogoutConfirmed(it)
            }).show(childFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
    }

    /**
     * The dialog instance passed in is not used.
     */
    private fun onLogoutConfirmed(it: ConfirmDialogFragment) {
        logoutFromServer()
    }

    fun logoutFromServer() {
        lifecycleScope.launch {
            userViewModel.observeUserData().collect { result ->
                when (result) {
                    is Result.Loading -> {
                        LoadingDialogHolder.show(
                            context, false,
                            R.raw.loading
                        )
                    }

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        when (result.data.readResult()) {
                            200 -> {
                                val intent = Intent(requireContext(), LoginActivity::class.java)
                                // NEW_TASK together with CLEAR_TASK empties the current task and
                                // makes LoginActivity its root, so Back cannot return to this
                                // screen.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            }

                            401 -> {
                                navigateToLogin()
                            }

                            else -> {
                                showServerError(
                                    requireActivity(),
                                    result.data.readMessage()
                                )
                            }
                        }
                    }

                    is Result.Error -> {
                        // Dismissed before the error is shown, as in updateProfile.
                        LoadingDialogHolder.dismiss()
                        showApiError(result.exception, requireActivity())
                    }
                }
            }
        }

    }

    /**
     * Clears the stored token through the user view model, inside the fragment's lifecycle scope.
     */
    override fun clearBackStack() {
        lifecycleScope.launch {
            userViewModel.clearToken()
        }
    }

    /**
     * requireContext throws IllegalStateException if this is read while the fragment is detached.
     */
    override val viewContext: Context
        get() = requireContext()
}

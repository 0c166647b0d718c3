/*
 * Runs a phone-number login screen. The input enables the login button only at 11 characters, and
 * a tap validates the number before requesting a one-time code through AuthViewModel. The request
 * flow emits Loading, Success or Error, and a loading dialog is shown or dismissed to match. A
 * Success whose result is 200 opens VerifyActivity with the number. On the screen's first run a
 * guide step points at the title view, which otherwise opens SignUpActivity, and the font scale is
 * pinned to 1.0 before the context attaches.
 */
package com.torvira.baarnet.ui.auth.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import of.BaseView
import app.binding.ActivityLoginBinding
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.isValidPhoneNumber
import com.torvira.baarnet.viewModel.auth.AuthViewModel
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import message.MessageType

/**
 * Hilt injection lets viewModels() supply AuthViewModel. viewContext returns the activity itself,
 * which the guide views and color lookups use.
 */
@AndroidEntryPoint
class LoginActivity : LoginActivityBase(), BaseView {

    private lateinit var binding: ActivityLoginBinding
    private val authViewModel: AuthViewModel by viewModels()

    override val viewContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setUp, because every listener and the first-run
        // guide read the lateinit binding.
        binding = DataBindingUtil.setContentView(this, AppResources.LayoutRes.activity_login)
        setUp()
    }

    // Ignore the system font scale so the layout keeps its intended sizes
    override fun attachBaseContext(newBase: Context) {
        // The incoming configuration is copied, so only the copy gets scale 1.0 and the base
        // context's own configuration is left unchanged.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun clearBackStack() {}

    private fun setUp() {
        checkFirstRun()
        addPhoneTextWatcher()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.btnLogin.setOnClickListener {
            loginProcess()
        }
        binding.tvTitle.setOnClickListener {
            // Calling finish removes login from the task, so going back from sign-up does not
            // return to this screen.
            startActivity(Intent(this, SignUpActivity::class.java))
            finish()
        }
    }

    fun checkFirstRun() {
        lifecycleScope.launch {
            // The flag is set to false only after showGuideViews has been called, so later runs of
            // this screen skip the guide.
            if (authViewModel.isFirstRun("first_run_login")) {
                val title = getString(AppResources.StringRes.register)
                val message = getString(AppResources.StringRes.case_view_message_for_registration)
                val targetView = binding.tvTitle

                val steps = listOf(Triple(title, message, targetView))
                showGuideViews(viewContext, steps)

                authViewModel.saveBoolean("first_run_login", false)
            }
        }
    }

    fun addPhoneTextWatcher() {
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This reads the field's current text rather than s. A 10-character entry keeps
                // the button disabled and gray, while the 11th character enables it, turns it
                // white and hides the keyboard.
                if (binding.etPassword.text.toString().length == 11) {
                    binding.btnLogin.isEnabled = true
                    binding.btnLogin.setTextColor(
                        ContextCompat.getColor(
                            viewContext, AppResources.ColorRes.white
                        )
                    )
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.etPassword.windowToken, 0)
                } else {
                    binding.btnLogin.isEnabled = false
                    binding.btnLogin.setTextColor(
                        ContextCompat.getColor(
                            viewContext, AppResources.ColorRes.gray_medium
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    fun loginProcess() {
        // The entered text is stored on the view model, so the same value is sent in the request
        // and passed to VerifyActivity.
        authViewModel.province = binding.etPassword.text.toString()
        // The number is validated again here, since the button state only checks the length.
        if (!isValidPhoneNumber(authViewModel.province)) {
            showToast(
                getString(AppResources.StringRes.incorrect_phone), MessageType.ERROR, this@LoginActivity
            )
        } else {
            lifecycleScope.launch {
                // collect suspends inside lifecycleScope, so collection is cancelled when the
                // activity is destroyed.
                authViewModel.requestOtp(authViewModel.province).collect {
                    when (it) {
                        is Result.Loading -> {
                            LoadingDialogHolder.show(
                                this@LoginActivity, false, AppResources.RawRes.loading
                            )
                        }
                        is Result.Success -> {
                            LoadingDialogHolder.dismiss()
                            // A Success only means the call returned. The payload's result code
                            // must be 200 to proceed; otherwise its message is shown as a server
                            // error.
                            if (it.data.readResult() == 200) {
                                startActivity(Intent(this@LoginActivity, VerifyActivity::class.java).apply {
                                    putExtra("user_mobile", authViewModel.province)
                                    putExtra("OPENED_FROM", "OPENED_FROM_LOGIN")
                                })
                            } else {
                                showServerError(this@LoginActivity, it.data.readMessage())
                            }
                        }
                        is Result.Error -> {
                            // Both terminal states dismiss the dialog that was opened on Loading.
                            LoadingDialogHolder.dismiss()
                            showApiError(it.exception, this@LoginActivity)
                        }
                    }
                }
            }
        }
    }
}

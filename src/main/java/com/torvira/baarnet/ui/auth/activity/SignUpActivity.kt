/*
 * Runs the sign-up screen. The form takes a full name, a province from a spinner, an 11-digit
 * phone number, a code field and terms acceptance, and the register button is enabled only while
 * isFormValid passes. onCreate inflates the binding, then initViews wires the listeners, and each
 * listener re-evaluates the form through updateSubmitButton. On submit the field values are copied
 * into AuthViewModel properties, and submitSignup collects the register flow, then either opens
 * VerifyActivity with those values or shows an error. Both the back press and the login link
 * replace this screen with LoginActivity.
 */
package com.torvira.baarnet.ui.auth.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.isValidPhoneNumber
import com.torvira.baarnet.viewModel.auth.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SignupActivityBinding
import loader.LoadingDialogHolder
import adapter.ProvinceAdapter
import of.BaseView
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpActivity : SignUpActivityBase(), BaseView {
    /**
     * Pins fontScale to 1 on a copy of the configuration, so the system font-size setting does not
     * enlarge this screen's text and newBase's own configuration is left unchanged.
     */
    override fun attachBaseContext(newBase: Context) {
        val newOverride = Configuration(newBase.resources.configuration)
        newOverride.fontScale = 1f
        super.attachBaseContext(newBase.createConfigurationContext(newOverride))
    }

    private lateinit var binding: SignupActivityBinding
    private val viewModel: AuthViewModel by viewModels()

    // Shows the terms guide only on the first visit of this screen
    private fun checkFirstRun() {

        lifecycleScope.launch {
            if (viewModel.isFirstRun("first_run_register")) {
                val targets = listOf(
                    Triple(
                        getString(R.string.terms_and_conditions),
                        getString(R.string.terms_descriptions),
                        binding.termsCheckBox
                    ),
                )

                showGuideViews(viewContext, targets)
                // The flag is cleared only after showGuideViews returns, so later visits skip the
                // guide, but it shows again if the activity dies before this write.
                viewModel.saveBoolean("first_run_register", false)
            }
        }
    }

    private fun initViews() {
        checkFirstRun()

        setupTextWatchers()
        setupProvinceSpinner()
        setupTermsCheckbox()
        setupClickListeners()
    }


    /**
     * All six checks must hold, and codeEdit is not one of them. A spinner still showing the hint
     * string counts as no province. For example, "0912345678" has 10 characters and fails the
     * length test, while an 11-character string must still pass isValidPhoneNumber.
     */
    private fun isFormValid(): Boolean {
        return binding.fullNameEdit.text.toString().isNotEmpty() && binding.provinceSpinner.selectedItem.toString() != getString(R.string.province_input_hint)
                && binding.phoneEdit.text.toString().isNotEmpty() &&
                binding.phoneEdit.text.toString().length == 11 &&
                binding.termsCheckBox.isChecked &&
                isValidPhoneNumber(binding.phoneEdit.text.toString())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        binding.registerButton.setOnClickListener {
            // The form is checked again at click time, and an invalid form makes the click do
            // nothing.
            if (isFormValid()) {
                // Values go in by this mapping: phone into province, full name into verifyCode,
                // code field into id and spinner text into referrerCode. submitSignup and the
                // VerifyActivity extras read them back with the same mapping.
                viewModel.province = binding.phoneEdit.text.toString()
                viewModel.verifyCode = binding.fullNameEdit.text.toString()
                viewModel.id = binding.codeEdit.text.toString()
                viewModel.referrerCode =
                    binding.provinceSpinner.selectedItem.toString()

                submitSignup()
            }
        }

        binding.loginText.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

        binding.termsText.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, getString(R.string.terms_url).toUri()
                )
            )
        }

        // Hides the keyboard first, then returns false so the touch is not consumed and the
        // spinner still opens its dropdown.
        binding.provinceSpinner.setOnTouchListener { v, event ->
            hideKeyboard()
            false // allow Spinner to handle click
        }

        // A back press always goes to LoginActivity and finishes this screen, instead of returning
        // to whatever launched it.
        onBackPressedDispatcher.addCallback(this@SignUpActivity, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startActivity(Intent(this@SignUpActivity, LoginActivity::class.java))
                finish()
            }
        })
    }

    fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        // The safe cast means nothing happens if the service is not an InputMethodManager.
        inputMethodManager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Called on every name, phone, spinner and checkbox change, so the button tracks isFormValid:
     * white text when enabled, gray_medium when disabled.
     */
    fun updateSubmitButton() {
        if (isFormValid()) {
            binding.registerButton.isEnabled = true
            binding.registerButton.setTextColor(ContextCompat.getColor(viewContext, R.color.white))
        } else {
            binding.registerButton.isEnabled = false
            binding.registerButton.setTextColor(
                ContextCompat.getColor(
                    viewContext,
                    R.color.gray_medium
                )
            )
        }
    }

    fun setupProvinceSpinner() {
        val provinces = resources.getStringArray(R.array.province_array).toList()
         val provinceAdapter = ProvinceAdapter(this, provinces)
        binding.provinceSpinner.adapter =provinceAdapter
        binding.provinceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(view: AdapterView<*>?) {}

            override fun onItemSelected(arg0: AdapterView<*>, arg1: View, i1: Int, l1: Long) {


                // The spinner's first child is taken as the selected item's view and cast to
                // TextView, so that view must be a TextView. It is recoloured white on each
                // selection.
                with(arg0.getChildAt(0) as TextView) {
                    setTextColor(Color.WHITE)
                }
                updateSubmitButton()
            }
        }
    }

    fun setupTermsCheckbox() {
        binding.termsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->

            updateSubmitButton()
        }
    }

    fun submitSignup() {
        lifecycleScope.launch {
            // The arguments are, in order, full name, spinner text, phone and code. Each emission
            // is handled as it arrives: Loading shows the dialog, and Success or Error dismisses
            // it.
            viewModel.register(viewModel.verifyCode, viewModel.referrerCode, viewModel.province, viewModel.id).collect { result ->
                when (result) {
                    is Result.Loading -> LoadingDialogHolder.show(this@SignUpActivity,  false, R.raw.loading)
                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        result.data.let {
                            // The flow continues only when the result code is 200 and readData is
                            // non-null. A 200 with null data does nothing beyond dismissing the
                            // dialog, and any other code shows the server's message.
                            if (it.readResult() == 200) {
                                val response = it.readData()
                                if (response != null) {
                                    val intent = Intent(this@SignUpActivity, VerifyActivity::class.java)
                                    intent.putExtra("user_mobile", viewModel.province)
                                    intent.putExtra("OPENED_FROM", "OPENED_FROM_SIGNUP")
                                    // The server-returned id travels as the "id" extra. This
                                    // activity is not finished, so backing out of VerifyActivity
                                    // returns to this form.
                                    intent.putExtra("id", response.id)
                                    intent.putExtra("full_name", viewModel.verifyCode)
                                    intent.putExtra("province", viewModel.referrerCode)
                                    intent.putExtra("referrer_code", viewModel.id)
                                    startActivity(intent)
                                }
                            } else {
                                showServerError(this@SignUpActivity, it.readMessage())
                            }
                        }
                    }
                    is Result.Error -> {
                        // The dialog is dismissed on both outcomes, so it never stays up after the
                        // flow reports a result.
                        LoadingDialogHolder.dismiss()
                        showApiError(result.exception, this@SignUpActivity)
                    }
                }
            }
        }
    }

    /**
     * Only the name and phone fields get watchers. Typing in the code field does not call
     * updateSubmitButton, which matches it not being validated.
     */
    fun setupTextWatchers() {
        binding.fullNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = updateSubmitButton()
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = updateSubmitButton()
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun clearBackStack() {}

    override val viewContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initViews, because every setup step and the first-run
        // coroutine read it.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_signup)
        initViews()
    }
}

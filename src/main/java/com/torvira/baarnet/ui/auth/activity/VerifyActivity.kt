/*
 * Runs the one-time-code step of login and signup. It reads the caller's extras into
 * AuthViewModel, waits for a four-digit code that is either typed or filled in from an SMS
 * Retriever broadcast, and then verifies that code with the server. The value stored from
 * EXTRA_OPENED_FROM in authViewModel.mobile chooses the login or the signup branch, for both
 * verifying and resending. A two-minute countdown in timerText controls resending. Each network
 * call is a Flow of Result collected in lifecycleScope, with a loading dialog shown while it runs.
 */
package com.torvira.baarnet.ui.auth.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.VerifyBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.services.SmsOtpReceiver
import com.torvira.baarnet.ui.main.activity.MainActivity
import com.torvira.baarnet.viewModel.auth.AuthViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import message.MessageType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import of.BaseView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyActivity : VerifyActivityBase(), BaseView {

    lateinit var binding: VerifyBinding
    /**
     * Stays null until registerSmsReceiver runs in onCreate. onResume registers it and onPause
     * unregisters it, so it is only registered while the activity is in the foreground.
     */
    var smsRetriever: SmsOtpReceiver?= null
    /**
     * Created in onCreate, which always runs before onResume, so the non-null assertion in
     * onResume holds.
     */
    var smsIntentFilter: IntentFilter?= null
    override val viewContext: Context
        get() = this

    private val authViewModel by viewModels<AuthViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    companion object {
        // EXTRA_OPENED_FROM must carry one of the two values below. With any other value, or with
        // no value, neither verifyOtp nor onResendClicked does anything.
        const val EXTRA_OPENED_FROM = "OPENED_FROM"
        const val VALUE_OPENED_FROM_LOGIN = "OPENED_FROM_LOGIN"
        const val VALUE_OPENED_FROM_SIGNUP = "OPENED_FROM_SIGNUP"
        const val EXTRA_FULL_NAME = "full_name"
        const val EXTRA_REFERRER_CODE = "referrer_code"
        const val EXTRA_PROVINCE = "province"
        const val EXTRA_ID = "id"
    }

    /**
     * Replaces the context's font scale with 1.0 before the activity inflates anything, so the pin
     * entry and timer keep their laid-out size whatever text size the user has set.
     */
    override fun attachBaseContext(newBase: Context) {
        // Ignore the system font scale
        val overrideConfiguration = Configuration(newBase.resources.configuration)
        overrideConfiguration.fontScale = 1.0f
        val context = newBase.createConfigurationContext(overrideConfiguration)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify)
        setUp()
    }

    /**
     * readIntentExtras runs first so the view model holds the phone number and the flow marker
     * before any verify or resend call can read them. The receiver is created here but only
     * registered later, in onResume.
     */
    private fun setUp() {
        readIntentExtras()
        initPinEntry()
        startCountdown()
        startSmsRetrieverClient()
        registerSmsReceiver()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.timerText.setOnClickListener {
            // The resend tap only acts when the timer text equals the not-receiving message. That
            // text is set only by onFinish, so taps during the countdown are ignored.
            if (binding.timerText.text == getString(R.string.not_receiving_sms)) {onResendClicked()}
        }
        binding.confirmButton.setOnClickListener {
            verifyOtp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        smsRetriever = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. Without it the receiver would stay registered
        // after the activity leaves the foreground.
        unregisterReceiver(smsRetriever)
    }

    override fun onResume() {
        super.onResume()
        // Only broadcasts sent with the SMS Retriever send permission reach the receiver. It is
        // registered as exported because the system delivers these broadcasts from outside the
        // app.
        ContextCompat.registerReceiver(this, smsRetriever, smsIntentFilter!!, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
    }

    @SuppressLint("SetTextI18n")
    fun readIntentExtras() {
        // The "user_mobile" extra is stored in authViewModel.province. That value is shown in
        // phoneText and later sent as the mobile to verifyOtp and requestOtp.
        intent.getStringExtra("user_mobile")?.let {
            authViewModel.province = it
            binding.phoneText.text = "${getString(R.string.your_registered_number)} ${authViewModel.province}"
        }
        // Each extra is copied into the view-model field named in its own line, and the fields are
        // read back under those same names by the verify and resend methods. Extras that are
        // absent leave their field unchanged.
        intent.getStringExtra(EXTRA_OPENED_FROM)?.let { authViewModel.mobile = it }
        intent.getStringExtra(EXTRA_ID)?.let { authViewModel.fullName = it }
        intent.getStringExtra(EXTRA_FULL_NAME)?.let { authViewModel.verifyCode = it }
        intent.getStringExtra(EXTRA_PROVINCE)?.let { authViewModel.referrerCode = it }
        intent.getStringExtra(EXTRA_REFERRER_CODE)?.let { authViewModel.id = it }
    }

    fun registerSmsReceiver() {
        smsIntentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        smsRetriever = SmsOtpReceiver()
        smsRetriever?.setOtpListener(object : SmsOtpReceiver.OtpListener {
            // Setting the text fires the pin watcher. A four-digit code therefore enables the
            // confirm button and starts verification without any tap.
            override fun onCodeReceived(code: String) { binding.pinEntry.setText(code) }
        })
    }

    fun initPinEntry() {
        binding.pinEntry.requestFocus()
        lifecycleScope.launch {
            // Showing the keyboard is deferred 200 ms after focus is requested. The coroutine
            // belongs to lifecycleScope, so it is dropped if the activity is destroyed first.
            delay(200)
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.pinEntry, InputMethodManager.SHOW_IMPLICIT)
        }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString().orEmpty()
                // The current pin text is stored in authViewModel.fcmToken. loginVerify and
                // signupVerify read it back from there as the code to check.
                authViewModel.fcmToken = text
                // Exactly four characters triggers verification. For example, a fifth character or
                // deleting one disables the button again, and reaching four once more verifies
                // again.
                if (text.length == 4) {
                    binding.confirmButton.isEnabled = true
                    binding.confirmButton.setTextColor(ContextCompat.getColor(viewContext, R.color.white))

                    // Dismiss keyboard
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.pinEntry.windowToken, 0)
                    binding.pinEntry.clearFocus()
                    verifyOtp()
                } else {
                    binding.confirmButton.isEnabled = false
                    binding.confirmButton.setTextColor(ContextCompat.getColor(viewContext, R.color.gray_transparent))
                }
            }
        }
        binding.pinEntry.addTextChangedListener(watcher)
    }

    /**
     * Starts the SMS Retriever listening for a matching message. The code from that message
     * arrives later through the receiver's OtpListener.
     */
    fun startSmsRetrieverClient() { SmsRetriever.getClient(this).startSmsRetriever() }

    fun onResendClicked() {
        if (authViewModel.mobile == VALUE_OPENED_FROM_LOGIN) resendCodeForLogin()
        else if (authViewModel.mobile == VALUE_OPENED_FROM_SIGNUP) resendCodeForSignup()
    }

    /**
     * The push token comes from loadFcmToken, separately from the typed code. On a result of 200,
     * finishAffinity clears the task, so pressing back from MainActivity does not return to this
     * screen. A result of 401 goes to navigateToLogin.
     */
    fun loginVerify() {
        lifecycleScope.launch {
            val mobile = authViewModel.province
            val otp = authViewModel.fcmToken
            val fcmToken = authViewModel.loadFcmToken()
            authViewModel.verifyOtp(mobile, otp, fcmToken).collect { resource ->
                when (resource) {
                    is Result.Loading -> LoadingDialogHolder.show(this@VerifyActivity, false, R.raw.loading)

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        val response = resource.data
                        when (response.readResult()) {
                            200 -> {
                                val intent = Intent(this@VerifyActivity, MainActivity::class.java)
                                startActivity(intent)
                                finishAffinity()
                            }
                            401 -> navigateToLogin()
                            else -> showServerError(this@VerifyActivity, response.readMessage())
                        }
                    }
                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        showApiError(resource.exception ,this@VerifyActivity)
                    }
                }
            }
        }
    }

    fun resendCodeForLogin() {
        lifecycleScope.launch {
            // Asks for a new code for the same number. Only a result of 200 restarts the
            // countdown, so on failure the not-receiving text stays and the user can tap again.
            authViewModel.requestOtp(authViewModel.province).collect { resource ->
                when (resource) {
                    is Result.Loading -> LoadingDialogHolder.show(this@VerifyActivity, false, R.raw.loading)

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        val response = resource.data
                        if (response.readResult() == 200) {
                            startCountdown()
                            val message = getString(R.string.sent_verification_code)
                            showToast(message, MessageType.SUCCESS, this@VerifyActivity)
                        } else {
                            showServerError(this@VerifyActivity, response.readMessage())
                        }
                    }
                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        showApiError(resource.exception, this@VerifyActivity)
                    }
                }
            }
        }
    }

    fun resendCodeForSignup() {
        lifecycleScope.launch {
            // Resends by calling register again with the values taken from the extras.
            authViewModel.register(authViewModel.verifyCode, authViewModel.referrerCode, authViewModel.province, authViewModel.id).collect { resource ->
                when (resource) {
                    is Result.Loading -> LoadingDialogHolder.show(this@VerifyActivity, false, R.raw.loading)

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        val response = resource.data
                        if (response.readResult() == 200) {
                            // The id returned by the server replaces authViewModel.fullName, which
                            // signupVerify sends on the next attempt.
                            response.readData()?.let { authViewModel.fullName = it.id }
                            startCountdown()
                            val message = getString(R.string.sent_verification_code)
                            showToast(message, MessageType.SUCCESS, this@VerifyActivity)
                        } else {
                            showServerError(this@VerifyActivity, response.readMessage())
                        }
                    }
                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        showApiError(resource.exception, this@VerifyActivity)
                    }
                }
            }
        }
    }

    fun signupVerify() {
        lifecycleScope.launch {
            val fullname = authViewModel.fullName
            val otp = authViewModel.fcmToken
            val fcmToken = authViewModel.loadFcmToken()
            // Mirrors loginVerify, but sends authViewModel.fullName as the first argument to
            // verifyRegistration.
            authViewModel.verifyRegistration(fullname, otp, fcmToken).collect { resource ->
                when (resource) {
                    is Result.Loading -> LoadingDialogHolder.show(this@VerifyActivity, false, R.raw.loading)

                    is Result.Success -> {
                        LoadingDialogHolder.dismiss()
                        val response = resource.data
                        when (response.readResult()) {
                            200 -> {
                                val intent = Intent(this@VerifyActivity, MainActivity::class.java)
                                startActivity(intent)
                                finishAffinity()
                            }
                            401 -> navigateToLogin()
                            else -> showServerError(this@VerifyActivity, response.readMessage())
                        }
                    }
                    is Result.Error -> {
                        LoadingDialogHolder.dismiss()
                        showApiError(resource.exception,this@VerifyActivity)
                    }
                }
            }
        }
    }

    fun startCountdown() {
        // The timer lasts 120 s and ticks every second. Each call makes a new timer, which is not
        // kept in any field.
        val timer = object : CountDownTimer(120000, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(milliseconds: Long) {
                // Splits the remaining time into minutes and seconds. For example, 75000 ms gives
                // 75 s, that is 1 minute and 15 seconds, shown as "01:15".
                val minutes = (milliseconds / 1000) / 60
                val seconds = (milliseconds / 1000) % 60
                binding.timerText.text = String.format("%02d:%02d", minutes, seconds)
            }

            // Setting this exact string is what arms the resend tap in setClickListeners.
            override fun onFinish() { binding.timerText.text = getString(R.string.not_receiving_sms) }
        }

        timer.start()
    }

    fun verifyOtp() {
        // Reached both from the confirm button and automatically from the pin watcher.
        if (authViewModel.mobile == VALUE_OPENED_FROM_LOGIN) loginVerify()
        else if (authViewModel.mobile == VALUE_OPENED_FROM_SIGNUP) signupVerify()
    }

    override fun clearBackStack() {
        // Runs clearToken in lifecycleScope, so the call is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch { userViewModel.clearToken() }
    }
}

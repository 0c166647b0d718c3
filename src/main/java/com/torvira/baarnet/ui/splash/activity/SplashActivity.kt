/*
 * Runs the launch screen: it plays an animation, waits two seconds, then picks a startup path
 * based on whether AuthTokenHolder holds a token. Without a token the app version check starts at
 * once; with one, Google Play services availability is checked first and the version check
 * follows. The version check collects SplashViewModel's app data flow through
 * VersionCheckCollector, which shows an update dialog, moves on to the first-run check, or shows
 * the retry layout. The first-run check either shows the first-run layout or navigates to login or
 * main, and each navigation finishes this activity.
 */
package com.torvira.baarnet.ui.splash.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import auth.AuthTokenHolder
import of.BaseView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.auth.activity.LoginActivity
import com.torvira.baarnet.ui.main.activity.MainActivity
import com.torvira.baarnet.viewModel.splash.SplashViewModel
import app.binding.ActivitySplashBinding
import dialog.ConfirmDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.model.AppVersion
import app.model.BaseServerResponse
import dagger.hilt.android.AndroidEntryPoint
import spinner.SpinnerDrawable

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : HiltSplashActivity(), BaseView {

    /**
     * Assigned in onCreate before setupViews runs; VersionCheckCollector reads it too, so no view
     * may be touched before onCreate.
     */
    private lateinit var binding: ActivitySplashBinding
    override val viewContext: Context get() = this
    private lateinit var anim: LottieAnimationView
    val viewModel: SplashViewModel by viewModels()

    override fun clearBackStack() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivitySplashBinding>(
            this,
            AppResources.LayoutRes.activity_splash
        )

        this.binding = binding
        setupViews()
    }

    override fun attachBaseContext(newBase: Context) {
        // Copies the configuration so the base context's own configuration is left unchanged; only
        // the copy gets the fixed font scale.
        val newConfig = Configuration(newBase.resources.configuration)

        // Prevent system font scaling
        newConfig.fontScale = 1.0f

        // The returned context uses the copied configuration, so every text size in this activity
        // ignores the user's font-size setting.
        val context = newBase.createConfigurationContext(newConfig)

        super.attachBaseContext(context)
    }

    // region - private methods

    /**
     * - Prepares the user interface
     */
    private fun setupViews() {
        // The spinner drawable is set before the delayed routing starts, because routing can later
        // show or hide it.
        setupProgressBar()
        startAnimation()

        setupButtons()
    }

    private fun setupProgressBar() {
        val progressBar = binding.progressbar
        progressBar.indeterminateDrawable = SpinnerDrawable()
    }

    private fun startAnimation() {
        anim = binding.animationView
        // Loads the animation from assets and plays it at twice normal speed, restarting from the
        // first frame on each repeat.
        anim.setAnimation("json/splash.json")
        anim.setSpeed(2f)
        anim.setRepeatMode(ValueAnimator.RESTART)
        anim.playAnimation()

        // Routing starts after 2000 ms on the main thread, whatever point the animation has
        // reached.
        Handler(Looper.getMainLooper()).postDelayed({
            routeAfterStart()
        }, 2000)
    }

    private fun setupButtons() {
        // Tapping the title works as a retry: it shows the spinner, hides the retry layout and
        // reruns the version check without the Play services step.
        binding.titleText.setOnClickListener {
            showProgressBar()
            checkAppVersion()
        }
        // The primary button sits in the first-run layout and continues to login or main.
        binding.primaryButton.setOnClickListener {
            navigateAfterSplash()
        }
        // Uses the driver store URLs, while the update dialog uses the customer store URLs.
        binding.secondaryButton.setOnClickListener {
            openStore(
                getString(AppResources.StringRes.driver_market_url),
                getString(AppResources.StringRes.driver_app_url)
            )
        }
    }

    fun routeAfterStart() {
        // A null or empty token counts as logged out.
        if (AuthTokenHolder.token.isNullOrEmpty())
            checkAppVersion()
        else
            checkPlayServices()
    }

    fun navigateAfterSplash() {
        if (AuthTokenHolder.token.isNullOrEmpty())
            navigateToLogin()
        else
            navigateToMain()
    }

    fun checkAppVersion() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)

        // On API 28 and later the long version code is cut to an Int, which keeps its low 32 bits;
        // older releases use the deprecated int field.
        val versionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode
            }
        // Each call starts a new collection tied to the activity's lifecycle, and it is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.observeAppData().collect(VersionCheckCollector(this@SplashActivity, versionCode))
        }
    }

    private fun checkFirstRun() {
        lifecycleScope.launch {
            // On a first run the animation is replaced by a static logo, the first-run layout is
            // shown and the flag is stored as false, so the next launch navigates straight away.
            if (viewModel.getFirstRun()) {
                binding.animationView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        viewContext,
                        AppResources.DrawableRes.ic_header_logo_white
                    )
                )
                binding.firstLayout.visibility = View.VISIBLE
                viewModel.setFirstRun(false)
            } else {
                binding.firstLayout.visibility = View.GONE
                navigateAfterSplash()
            }
        }
    }

    fun checkPlayServices() {
        lifecycleScope.launch {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(viewContext)
            // The dialog cannot be cancelled, and its OK button still runs the version check, so
            // missing Play services never stops startup.
            if (resultCode == ConnectionResult.SUCCESS) {
                checkAppVersion()
            } else {
                val dialog = ConfirmDialogFragment(
                    getString(AppResources.StringRes.update_google_service_title),
                    getString(AppResources.StringRes.update_google_service_body),
                    getString(AppResources.StringRes.ok),
                    openCancel = false,
                    positiveClick = {
                        checkAppVersion()
                    }
                )
                dialog.show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
            }
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun openStore(marketUrl: String, appUrl: String) {
        try {
            val marketUri = Uri.parse(marketUrl)
            val availableMarkets = listOf("com.farsitel.bazaar", "ir.mservices.market")
            val marketIntents = mutableListOf<Intent>()

            // Finds every activity that can view the market URI and keeps only those whose package
            // is one of the two listed names.
            val resolveInfos = packageManager.queryIntentActivities(
                Intent(Intent.ACTION_VIEW, marketUri),
                PackageManager.MATCH_DEFAULT_ONLY
            )
            for (info in resolveInfos) {
                val packageName = info.activityInfo.packageName
                if (availableMarkets.contains(packageName)) {
                    val intent = Intent(Intent.ACTION_VIEW, marketUri)
                    intent.setPackage(packageName)
                    marketIntents.add(intent)
                }
            }

            // With no matching market the app URL is opened; with one, that market opens directly;
            // with two, the first becomes the chooser's main intent and the second is passed as an
            // extra initial choice.
            val finalIntent = when {
                marketIntents.isEmpty() -> {
                    Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))
                }
                marketIntents.size == 1 -> {
                    marketIntents[0]
                }
                else -> {
                    Intent.createChooser(marketIntents.removeAt(0), getString(AppResources.StringRes.select_market)).apply {
                        putExtra(Intent.EXTRA_INITIAL_INTENTS, marketIntents.toTypedArray())
                    }
                }
            }

            startActivity(finalIntent)
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
        }
    }

    // endregion

    // region - helper methods

    override fun navigateToLogin() {
        // Finishing removes the splash screen, so pressing back does not return to it.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * The retry layout and the spinner are never visible together; these two methods switch
     * between them.
     */
    fun showRetryLayout() {
        binding.progressbar.visibility = View.GONE
        binding.secondLayout.visibility = View.VISIBLE
    }

    fun showProgressBar() {
        binding.progressbar.visibility = View.VISIBLE
        binding.secondLayout.visibility = View.GONE
    }

    fun showUpdateDialog(isForce: Boolean, response: AppVersion) {
        // For a forced update openCancel is false, so the Later choice is not offered; Later
        // dismisses the dialog and continues with the first-run check.
        val dialog = ConfirmDialogFragment(
            message_title = response.title,
            message_body = response.text,
            openCancel = !isForce,
            positiveText = getString(AppResources.StringRes.download),
            negativeText = getString(AppResources.StringRes.later),
            negativeClick = {
                it.dismiss()
                checkFirstRun()
            },
            positiveClick = {
                openStore(
                    getString(AppResources.StringRes.customer_market_url),
                    getString(AppResources.StringRes.customer_app_url)
                )
            },
            cancelable = false
        )
        dialog.show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
    }

    // endregion

    // region - flow collectors

    private class VersionCheckCollector(
        private val activity: SplashActivity,
        private val versionCode: Int
    ) : FlowCollector<Result<BaseServerResponse<AppVersion>>> {

        /**
         * Every emitted value, Loading included, goes through handleResult.
         */
        override suspend fun emit(value: Result<BaseServerResponse<AppVersion>>) {
            handleResult(value)
        }

        private suspend fun handleResult(result: Result<BaseServerResponse<AppVersion>>) {
            when (result) {
                is Result.Loading -> {}
                is Result.Success -> {
                    // The spinner is hidden on any Success, before the server's result code is
                    // checked.
                    activity.binding.progressbar.visibility = View.GONE
                    val response = result.data
                    // Only a result code of 200 is read as valid data; any other code shows the
                    // retry layout.
                    if (response.readResult() == 200) {
                        val appVersion = response.readData()
                        appVersion?.let {
                            // A versionCode of -1 skips the check. For example, with installed 10
                            // and currentVersion 12, forceUpdate 1 and forceVersion 11, 10 < 11
                            // gives a forced dialog; with forceVersion 9 the dialog is optional;
                            // with installed 12 the first-run check follows.
                            if (versionCode != -1 &&
                                appVersion.currentVersion.toInt() > versionCode
                            ) {
                                if (appVersion.forceUpdate == 1 &&
                                    versionCode < appVersion.forceVersion.toInt()
                                ) {
                                    activity.showUpdateDialog(true, appVersion)
                                } else {
                                    activity.showUpdateDialog(false, appVersion)
                                }
                            } else {
                                activity.checkFirstRun()
                            }
                        }
                    } else {
                        activity.showRetryLayout()
                    }
                }
                is Result.Error -> {
                    // Network or server errors show the retry layout, and the title tap restarts
                    // the check.
                    activity.showRetryLayout()
                }
            }
        }
    }

    // endregion

}

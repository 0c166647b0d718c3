package com.torvira.baarnet.ui.main.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.binding.MainActivityBinding
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.driverSearch.activity.DriverSearchActivity
import com.torvira.baarnet.util.dialNumber
import com.torvira.baarnet.util.formatThousands
import com.torvira.baarnet.viewModel.main.MainViewModel
import com.torvira.baarnet.viewModel.option.OptionViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import loader.LoadingDialogHolder
import message.MessageType
import of.BaseView

/**
 * The main shell: a drawer whose items open the screens of the navigation graph (home first),
 * support and terms, and the push-message extras that lead to a home tab or a screen.
 */
@AndroidEntryPoint
class MainActivity : HiltMainActivity(), BaseView {

    companion object {
        /**
         * Boolean extras read by handleExtras; if several are true, only the first in this order
         * acts.
         */
        const val EXTRA_OPEN_ARCHIVE = "open_archive"
        const val EXTRA_OPEN_CARGO_ANNOUNCEMENT = "open_cargo_announcement"
        const val EXTRA_OPEN_SERVICE_REPORT = "open_service_report"
        const val EXTRA_OPEN_NOTIFICATIONS = "open_notifications"
    }

    private lateinit var binding: MainActivityBinding
    private lateinit var navController: NavController

    private val mainViewModel: MainViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val optionViewModel: OptionViewModel by viewModels()

    // Set by the first Back on home; a second Back within two seconds leaves the app.
    private var exitRequested = false

    override val viewContext: Context
        get() = this

    override fun clearBackStack() {
        // Only the stored token is cleared; the navigation back stack is left as it is.
        lifecycleScope.launch { userViewModel.clearToken() }
    }

    override fun attachBaseContext(newBase: Context) {
        // Ignore the system font scale, as every screen of the app does.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        // The base context is replaced before anything else runs, so every resource lookup in this
        // activity uses the fixed scale.
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, AppResources.LayoutRes.activity_main)
        // Must run before setupBackPress and handleExtras, which both use navController.
        setupNavigation()
        setupDrawer()
        setupBackPress()
        observeUpdateRequired()
        checkFirstRun()
        checkSearchingOrder()
        // After recreation the same extras are read again; navigateTo skips a destination that is
        // already shown.
        handleExtras(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Push messages reach a running MainActivity through SINGLE_TOP.
        setIntent(intent)
        handleExtras(intent)
    }

    // region - navigation

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager
            .findFragmentById(AppResources.IdRes.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener { _, destination, _ ->
            updateToolbar(destination)
        }
    }

    /**
     * Home shows the logo toolbar with the menu button; any other screen shows the default
     * toolbar with its title and a back button.
     */
    private fun updateToolbar(destination: NavDestination) {
        val isHome = destination.id == AppResources.IdRes.home_fragment
        binding.homeToolbar.visibility = if (isHome) View.VISIBLE else View.GONE
        binding.appBar.root.visibility = if (isHome) View.GONE else View.VISIBLE
        // A destination without a label leaves the title empty.
        binding.appBar.titleText.text = destination.label
        // Only destinations that are also drawer items get checked; any other leaves the previous
        // item checked.
        binding.navView.menu.findItem(destination.id)?.isChecked = true
    }

    /**
     * Opens a destination of the graph on top of home, so Back from any screen returns to home.
     */
    private fun navigateTo(destinationId: Int) {
        // Selecting the current screen again neither adds a copy nor reloads it.
        if (navController.currentDestination?.id == destinationId) return
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(AppResources.IdRes.home_fragment, destinationId == AppResources.IdRes.home_fragment)
            .build()
        navController.navigate(destinationId, null, options)
    }

    // endregion

    // region - drawer

    private fun setupDrawer() {
        binding.btnMenu.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.appBar.backButton.setOnClickListener {
            // Goes through the dispatcher so the toolbar button follows the same rules as system
            // Back.
            onBackPressedDispatcher.onBackPressed()
        }
        binding.navView.setNavigationItemSelectedListener { item ->
            onDrawerItemSelected(item)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // Returning true shows the item as selected.
            true
        }
        binding.ivInstagram.setOnClickListener {
            openUrl(getString(AppResources.StringRes.instagram_url))
        }
        binding.ivWeb.setOnClickListener {
            openUrl(getString(AppResources.StringRes.web_url))
        }
    }

    private fun onDrawerItemSelected(item: MenuItem) {
        // The report calls and callSupport suspend; the launch ends with the activity's lifecycle.
        lifecycleScope.launch {
            when (item.itemId) {
                AppResources.IdRes.support -> {
                    mainViewModel.reportSupportEvent()
                    callSupport()
                }

                AppResources.IdRes.terms -> {
                    mainViewModel.reportTermsEvent()
                    openUrl(getString(AppResources.StringRes.terms_url))
                }

                AppResources.IdRes.service_report_fragment -> {
                    mainViewModel.reportServicesReportEvent()
                    navigateTo(item.itemId)
                }

                AppResources.IdRes.notifications_received_fragment -> {
                    mainViewModel.reportNotificationsReceivedEvent()
                    navigateTo(item.itemId)
                }

                AppResources.IdRes.wallet_fragment -> {
                    mainViewModel.reportIncreaseCreditEvent()
                    navigateTo(item.itemId)
                }

                else -> navigateTo(item.itemId)
            }
        }
    }

    /**
     * The header shows the name, mobile and credit the profile request stored; the screens that
     * load the profile raise updateRequired.
     */
    private fun observeUpdateRequired() {
        lifecycleScope.launch {
            // Collected for the whole lifecycleScope, also while the activity is stopped.
            mainViewModel.updateRequired.collect { required ->
                if (required) {
                    // Lowered first, so a screen that raises it again while the header is read is
                    // not lost.
                    mainViewModel.setUpdateRequired(false)
                    updateDrawerHeader()
                }
            }
        }
    }

    private suspend fun updateDrawerHeader() {
        val header = binding.navView.getHeaderView(0) ?: return
        header.findViewById<TextView>(AppResources.IdRes.tv_user_name)?.text =
            userViewModel.getUserFullName()
        header.findViewById<TextView>(AppResources.IdRes.tv_mobile)?.text =
            userViewModel.getUserMobile()
        // An empty charge shows the zero-toman text; any other value must be plain digits, as
        // toLong parses it.
        val charge = userViewModel.getUserCharge()
        header.findViewById<TextView>(AppResources.IdRes.tv_credit)?.text =
            if (charge.isEmpty()) {
                getString(AppResources.StringRes.zero_toman)
            } else {
                "${formatThousands(charge.toLong())} ${getString(AppResources.StringRes.toman)}"
            }
    }

    // endregion

    // region - support, links

    /**
     * A stored support number is dialled at once; otherwise it is fetched from the server, kept,
     * then dialled.
     */
    private suspend fun callSupport() {
        val storedTel = optionViewModel.getSupportTelFromDataStore()
        // An empty stored value means no number has been saved yet.
        if (storedTel.isNotEmpty()) {
            dialNumber(viewContext, storedTel)
            return
        }
        // Loading shows the dialog; both Success and Error dismiss it.
        optionViewModel.getSupportTelFlow().collect { result ->
            when (result) {
                is Result.Loading -> LoadingDialogHolder.show(viewContext, false, AppResources.RawRes.loading)

                is Result.Success -> {
                    LoadingDialogHolder.dismiss()
                    when (result.data.readResult()) {
                        // A 200 without data dials nothing.
                        200 -> result.data.readData()?.let {
                            // Stored before dialling, so the next press skips the request.
                            optionViewModel.setSupportTel(it.value)
                            dialNumber(viewContext, it.value)
                        }

                        401 -> navigateToLogin()
                        else -> showServerError(this@MainActivity, result.data.readMessage())
                    }
                }

                is Result.Error -> {
                    LoadingDialogHolder.dismiss()
                    showApiError(result.exception, this@MainActivity)
                }
            }
        }
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // endregion

    // region - start

    /**
     * On the first start the menu button gets its guide; the home screen shows its own guide only
     * once this one is done (introShown).
     */
    private fun checkFirstRun() {
        lifecycleScope.launch {
            if (mainViewModel.getFirstRun("first_run_main")) {
                // Saved before the guide is shown, so an unfinished guide is not shown again on
                // the next start.
                mainViewModel.savePreference("first_run_main", false)
                val guides = listOf(
                    Triple(
                        getString(AppResources.StringRes.service_report),
                        getString(AppResources.StringRes.guide_view_service_report),
                        binding.btnMenu
                    )
                )
                showGuideViews(viewContext, guides) {
                    // The home guide waits for this callback; it never fires if the guide is left
                    // unfinished.
                    mainViewModel.setIntroShown(true)
                }
            } else {
                mainViewModel.setIntroShown(true)
            }
        }
    }

    /**
     * A driver search that was still running when the app was left is opened again.
     */
    private fun checkSearchingOrder() {
        lifecycleScope.launch {
            val orderId = mainViewModel.getOrderId()
            // Both an empty id and "0" mean no order is in progress.
            if (orderId.isNotEmpty() && orderId != "0") {
                startActivity(Intent(this@MainActivity, DriverSearchActivity::class.java).apply {
                    // The id is passed as a string under "order_id".
                    putExtra("order_id", orderId)
                })
            }
        }
    }

    /**
     * The archive and cargo board extras open home on that tab (HomeFragment watches the two
     * flags); the other two open their screens.
     */
    private fun handleExtras(intent: Intent?) {
        val extras = intent?.extras ?: return
        when {
            extras.getBoolean(EXTRA_OPEN_ARCHIVE) -> {
                navigateTo(AppResources.IdRes.home_fragment)
                // If home is already shown, navigateTo does nothing and only this flag switches
                // the tab.
                mainViewModel.setDrawerOpen(true)
            }

            extras.getBoolean(EXTRA_OPEN_CARGO_ANNOUNCEMENT) -> {
                navigateTo(AppResources.IdRes.home_fragment)
                mainViewModel.setSheetOpen(true)
            }

            extras.getBoolean(EXTRA_OPEN_SERVICE_REPORT) ->
                navigateTo(AppResources.IdRes.service_report_fragment)

            extras.getBoolean(EXTRA_OPEN_NOTIFICATIONS) ->
                navigateTo(AppResources.IdRes.notifications_received_fragment)
        }
    }

    // endregion

    // region - back

    /**
     * Back closes the drawer first, then goes back inside the graph; on home it asks for a second
     * Back within two seconds before leaving.
     */
    private fun setupBackPress() {
        // Always enabled, so the default Back never runs; leaving happens only through finish().
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    binding.drawerLayout.isDrawerOpen(GravityCompat.START) ->
                        binding.drawerLayout.closeDrawer(GravityCompat.START)

                    navController.currentDestination?.id != AppResources.IdRes.home_fragment ->
                        navController.popBackStack()

                    exitRequested -> finish()

                    else -> {
                        exitRequested = true
                        showToast(getString(AppResources.StringRes.exit_message), MessageType.DEFAULT, this@MainActivity)
                        // The reset is never cancelled; a new first Back always gets its own two
                        // seconds.
                        Handler(Looper.getMainLooper()).postDelayed({ exitRequested = false }, 2000)
                    }
                }
            }
        })
    }

    // endregion
}

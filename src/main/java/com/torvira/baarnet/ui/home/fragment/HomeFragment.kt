/*
 * Builds the home screen from a view binding, a three-page tabbed pager and a set of coroutine
 * collectors started in lifecycleScope. onViewCreated calls setupViews once, which starts the
 * observers, asks for notification permission, records a home event, builds the tabs and wires the
 * new-order button. onResume collects the user profile again on every resume. MainViewModel is
 * shared with the host activity, so its flags link this screen to the rest of the app.
 */
package com.torvira.baarnet.ui.home.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.registerOrder.activity.RegisterOrderActivity
import com.torvira.baarnet.util.PermissionHelper
import com.torvira.baarnet.viewModel.home.HomeViewModel
import com.torvira.baarnet.viewModel.main.MainViewModel
import com.torvira.baarnet.viewModel.user.UserViewModel
import app.binding.HomeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import of.BaseView
import adapter.HomePagerAdapter

@AndroidEntryPoint
class HomeFragment : HomeFragmentBase(), BaseView {

    /**
     * Set in onCreateView; any use before that throws, because the property is lateinit.
     */
    private lateinit var binding: HomeBinding
    /**
     * Scoped to the activity, so flags read and reset here are shared with other screens; the
     * other two view models belong to this fragment alone.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Registered when the fragment is constructed, because launchers must be registered before the
     * fragment starts; the empty callback ignores the user's answer.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        getProfile()
    }

    private fun setupViews() {
        mainGuideViewObserve()
        requestNotificationPermission()
        setHomeEvent()
        setupTabs()
        openFragmentObserve()
        onClick()
    }

    private fun onClick() {
        binding.button.setOnClickListener {
            lifecycleScope.launch {
                // The event is set in a launched coroutine while startActivity runs at once, so
                // the new activity may open before this call finishes.
                homeViewModel.setNewOrderEvent()
            }
            startActivity(Intent(requireActivity(), RegisterOrderActivity::class.java))
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasNotificationPermission()) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun getProfile() {
        // Each resume launches another collector in lifecycleScope, and earlier ones stay active
        // until that scope ends.
        lifecycleScope.launch {
            userViewModel.observeUserProfile().collect { result ->
                if (result is Result.Success) {
                    // Only Success results are handled: 200 sets the shared update-required flag
                    // and 401 goes to login, while any other code is ignored.
                    when (result.data.readResult()) {
                        200 -> {
                            mainViewModel.setUpdateRequired(true)
                        }

                        401 -> navigateToLogin()
                    }
                }
            }
        }
    }

    private fun mainGuideViewObserve() {
        lifecycleScope.launch {
            mainViewModel.introShown.collect { shown ->
                checkFirstRun(shown)
            }
        }
    }

    // Shows the guide for the new-order button once, then clears the first-run flag
    private fun checkFirstRun(shown: Boolean) {
        lifecycleScope.launch {
            val isFirstRun = homeViewModel.getFirstRun("first_run_home")
            // If shown is false, the flag stays true, so the guide waits for a later emission of
            // introShown that is true.
            if (isFirstRun && shown) {
                val title = getString(AppResources.StringRes.cargo_system)
                val message = getString(AppResources.StringRes.case_view_message_for_home)
                val button = binding.button
                showGuideViews(viewContext, listOf(Triple(title, message, button)))
                homeViewModel.setFlag("first_run_home", false)
            }
        }
    }

    private fun setupTabs() {
        val pager = binding.viewPager
        val fragments = listOf(
            CargoAnnouncementFragment(), CurrentOrdersFragment(), ArchiveOrdersFragment()
        )
        // Fragment order must match tabTitles, since the mediator looks titles up by pager
        // position: 0 is announcements, 1 is current, 2 is archive.
        pager.adapter = HomePagerAdapter(fragments, this)
        val tabTitles = listOf(
            getString(AppResources.StringRes.cargo_announcement),
            getString(AppResources.StringRes.Current),
            getString(AppResources.StringRes.archive),
        )
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    private fun openFragmentObserve() {
        lifecycleScope.launch {
            mainViewModel.drawerOpen.collect { shown ->
                if (shown) {
                    // Page 2 is the archive tab; the flag is reset right away so the same value
                    // does not switch pages again.
                    binding.viewPager.setCurrentItem(2)
                    mainViewModel.setDrawerOpen(false)
                }
            }
        }
        lifecycleScope.launch {
            mainViewModel.sheetOpen.collect { shown ->
                if (shown) {
                    // Page 0 is the cargo announcement tab, and the flag is reset in the same way.
                    binding.viewPager.setCurrentItem(0)
                    mainViewModel.setSheetOpen(false)
                }
            }
        }
    }

    private fun setHomeEvent() {
        lifecycleScope.launch {
            homeViewModel.setHomeEvent()
        }
    }

    override fun clearBackStack() {
        // The token is cleared in a coroutine, so this call returns before the clearing finishes.
        lifecycleScope.launch {
            userViewModel.clearToken()
        }
    }

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override val viewContext: Context get() = requireActivity()
}

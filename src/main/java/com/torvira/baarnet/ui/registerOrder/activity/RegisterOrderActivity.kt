package com.torvira.baarnet.ui.registerOrder.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.RegisterOrderBinding
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.ui.general.fragment.PackageTypeFragment
import com.torvira.baarnet.ui.general.fragment.VehicleTypeFragment
import com.torvira.baarnet.ui.map.fragment.AddAddressMapFragment
import com.torvira.baarnet.viewModel.registerOrder.RegisterOrderViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The new order wizard: package type, then vehicle type, then the origin on the map, one step after
 * the other in fragment_container. The package type is the first step, so Back there finishes the
 * activity; every later step is on the back stack. The map step goes on to the destination and
 * opens the invoice itself.
 */
@AndroidEntryPoint
class RegisterOrderActivity : HiltRegisterOrderActivity() {

    // Shared with AddAddressMapFragment through activityViewModels.
    private val registerOrderViewModel: RegisterOrderViewModel by viewModels()
    /**
     * Assigned in onCreate before any step is shown; the steps use its container id.
     */
    private lateinit var binding: RegisterOrderBinding

    override fun attachBaseContext(newBase: Context) {
        // The font scale is forced to 1.0 so the system font size cannot enlarge text and break the
        // layout.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        // Every resource read through this context, layouts inflated later included, sees the
        // scale 1.0.
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, AppResources.LayoutRes.activity_register_order)
        // After a recreation the fragment manager restores the steps itself.
        if (savedInstanceState == null) showPackageType()
    }

    private fun showPackageType() {
        val fragment = PackageTypeFragment.newInstance(
            PackageTypeFragment.OPENED_FROM_REGISTER_ORDER,
            getString(AppResources.StringRes.select_package_type),
            registerOrderViewModel.pickupAddress
        ) { packageType -> onPackageTypeSelected(packageType) }
        // Not added to the back stack, unlike showStep, so Back from this first step leaves the
        // activity.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }

    // The package type travels in pickupAddress and the vehicle type in dropoffAddress; the map
    // step hands both to the invoice.
    private fun onPackageTypeSelected(packageType: String) {
        registerOrderViewModel.pickupAddress = packageType
        // Each step after the first replaces the current one and goes on the back stack, so Back
        // returns one step.
        showStep(
            VehicleTypeFragment.newInstance(
                getString(AppResources.StringRes.select_vehicle_type),
                registerOrderViewModel.dropoffAddress
            ) { vehicleType -> onVehicleTypeSelected(vehicleType) }
        )
    }

    private fun onVehicleTypeSelected(vehicleType: String) {
        // Stored in the shared view model before the map step opens, so the map step can read both
        // choices from there.
        registerOrderViewModel.dropoffAddress = vehicleType
        showStep(
            AddAddressMapFragment.newInstance(
                toolbarText = getString(AppResources.StringRes.select_origin),
                markerIcon = AppResources.DrawableRes.ic_location_blue,
                type = AddAddressMapFragment.ORIGIN_TYPE
            )
        )
    }

    /**
     * replace removes the current step's view; the back stack entry brings it back on Back.
     */
    private fun showStep(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .addToBackStack(null)
            .commit()
    }
}

/*
 * Shows a map fragment configured for adding a favorite address and pins the font scale. onCreate
 * inflates the layout first and only then places the fragment in its container.
 */
package com.torvira.baarnet.ui.address.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.AddFavoriteAddressBinding
import base.BaseActivity
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.ui.map.fragment.AddAddressMapFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddFavoriteAddressActivity : BaseActivity() {
    lateinit var binding: AddFavoriteAddressBinding
    lateinit var mapFragment: AddAddressMapFragment

    /**
     * The fragment is set up with a title, a marker icon and the "add_favorite" type. Because this
     * runs on every onCreate, including recreation, replace swaps any fragment already in
     * map_container for a fresh instance.
     */
    private fun setUpMapFragment() {
        val title = getString(AppResources.StringRes.add_favorite_address)

        mapFragment = AddAddressMapFragment.newInstance(
            toolbarText = title,
            markerIcon = AppResources.DrawableRes.ic_location_blue,
            type = "add_favorite",
        )

        supportFragmentManager
            .beginTransaction()
            .replace(AppResources.IdRes.map_container, mapFragment)
            .commit()
    }

    // Keeps the font scale fixed regardless of the system font size setting
    public override fun attachBaseContext(newBase: Context) {
        // The configuration is copied so the incoming context's own configuration is left
        // untouched.
        val newConfig = Configuration(newBase.getResources().configuration)
        newConfig.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(newConfig))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating the layout first makes map_container exist before the transaction references
        // it.
        binding = DataBindingUtil.setContentView(this, AppResources.LayoutRes.activity_add_favorite_address)
        setUpMapFragment()
    }
}

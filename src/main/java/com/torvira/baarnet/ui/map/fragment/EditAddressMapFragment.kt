package com.torvira.baarnet.ui.map.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.AddressMapFragmentBinding
import app.model.Address
import app.model.Geocoding
import com.carto.styles.AnimationStyleBuilder
import com.carto.styles.AnimationType
import com.carto.styles.MarkerStyleBuilder
import com.carto.utils.BitmapUtils
import com.google.android.gms.location.LocationServices
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.address.dialog.AddressDialogFragment
import com.torvira.baarnet.ui.address.fargment.FavoriteAddressFragment
import com.torvira.baarnet.ui.address.fargment.SearchAddressFragment
import com.torvira.baarnet.util.getBitmapFromResource
import com.torvira.baarnet.util.replaceFragment
import com.torvira.baarnet.viewModel.address.EditAddressViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import message.MessageType
import of.BaseView
import org.belrotro.common.model.LatLng
import org.belrotro.mapsdk.MapView
import org.belrotro.mapsdk.model.Marker

/**
 * Picks one point of the invoice's address list on the map: a new destination, or a new place for
 * the point at [selectedIndex]. The other points stay on the map as markers; the centre of the map
 * is reverse-geocoded when the camera stops, and confirming the address in AddressDialogFragment
 * hands it to [clickOnConfirm] and closes this screen.
 */
@AndroidEntryPoint
class EditAddressMapFragment(
    private val title: String,
    private val addresses: List<Address>,
    private val selectedIndex: Int,
    private val editingAddress: Address?,
    private val clickOnConfirm: (Address) -> Unit
) : BaseMapSecondaryFragment(), BaseView, MapView.OnCameraMoveFinishedListener {

    // What the system rebuilds a shown screen with: it has lost its values and callback, so
    // onCreate takes it off the back stack.
    constructor() : this("", emptyList(), 0, null, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) parentFragmentManager.popBackStack()
    }

    private lateinit var binding: AddressMapFragmentBinding
    private lateinit var mMap: MapView
    private val viewModel: EditAddressViewModel by viewModels()
    private var geocodeJob: Job? = null

    override val viewContext: Context
        get() = requireContext()

    override fun clearBackStack() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AddressMapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root consumes touches so they do not reach the invoice underneath.
        view.setOnTouchListener { _, _ -> true }
        // Back from the search or the saved addresses the view is built again; the view model
        // keeps the point being picked, so it is read only the first time.
        val firstTime = viewModel.title.isEmpty()
        if (firstTime) readValues()
        setupMap(firstTime)
        setupViews()
        observeLocation()
    }

    private fun readValues() {
        viewModel.title = title
        viewModel.addresses = ArrayList(addresses)
        viewModel.selectedIndex = selectedIndex
        viewModel.editingAddress = editingAddress
        // The origin keeps the blue pin; a destination takes the numbered pin of its place.
        viewModel.iconRes = when {
            selectedIndex == 0 -> AppResources.DrawableRes.ic_location_blue
            selectedIndex - 1 < viewModel.destinationIcons.size -> viewModel.destinationIcons[selectedIndex - 1]
            else -> AppResources.DrawableRes.ic_location_orange
        }
        // An edited point keeps its receiver's name, mobile and note; only its place changes.
        viewModel.addressModel = editingAddress?.copy() ?: Address()
    }

    private fun setupMap(firstTime: Boolean) {
        mMap = binding.mapView
        mMap.setOnCameraMoveFinishedListener(this)
        viewModel.markers.clear()
        // Every other point of the list stays visible with its own icon.
        viewModel.addresses.forEachIndexed { index, address ->
            if (index != selectedIndex && address.lat != null && address.lng != null) {
                val marker = createMarker(
                    LatLng(address.lat!!, address.lng!!),
                    address.icon ?: AppResources.DrawableRes.ic_location_blue
                )
                viewModel.markers.add(marker)
                mMap.addMarker(marker)
            }
        }
        // The camera starts on the edited point, or on the last point of the list for a new one.
        val start = editingAddress ?: viewModel.addresses.lastOrNull()
        if (firstTime && start?.lat != null && start.lng != null) {

            viewModel.updateLocation(LatLng(start.lat!!, start.lng!!))
        }
    }

    private fun setupViews() {
        binding.includedToolbar.titleText.text = viewModel.title
        binding.ivMarker.setImageResource(viewModel.iconRes)
        binding.btnConfirm.text = getString(AppResources.StringRes.confirm_destination)
        binding.includedToolbar.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.ivSearch.setOnClickListener { openSearch() }
        binding.tvAddress.setOnClickListener { openSearch() }
        binding.ivFavoriteAddress.setOnClickListener { openFavoriteAddresses() }
        binding.ivCurrentLocation.setOnClickListener { requestLocation() }
        binding.btnConfirm.setOnClickListener { confirmAddress() }
    }

    private inner class LocationCollector : FlowCollector<LatLng> {
        override suspend fun emit(value: LatLng) {
            mMap.moveCamera(value, 0.25f)
            mMap.setZoom(15f, 0.25f)
        }
    }

    private fun observeLocation() {
        lifecycleScope.launch { viewModel.location.collect(LocationCollector()) }
    }

    private fun openSearch() {
        replaceFragment(this, SearchAddressFragment { onPlaceChosen(it) })
    }

    private fun openFavoriteAddresses() {
        replaceFragment(this, FavoriteAddressFragment(false) { onPlaceChosen(it) })
    }

    /**
     * A searched or saved place moves the camera there; the geocoder then fills in the address.
     */
    private fun onPlaceChosen(address: Address) {
        if (address.lat == null || address.lng == null) return
        viewModel.updateLocation(LatLng(address.lat!!, address.lng!!))
    }

    private fun requestLocation() {
        if (ContextCompat.checkSelfPermission(viewContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(viewContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return
        LocationServices.getFusedLocationProviderClient(requireContext()).lastLocation
            .addOnSuccessListener { location: Location? ->
                location?.let { viewModel.updateLocation(LatLng(it.latitude, it.longitude)) }
            }
    }

    private fun confirmAddress() {
        // While the text shows the waiting or not-found message there is no usable address yet.
        val text = binding.tvAddress.text.toString()
        if (text.isEmpty() || text == getString(AppResources.StringRes.receiving_address) ||
            text == getString(AppResources.StringRes.not_found_address)
        ) {
            showToast(getString(AppResources.StringRes.receive_address_waite), MessageType.ERROR, requireActivity())
            return
        }
        AddressDialogFragment(viewModel.title, viewModel.addressModel) { address ->
            clickOnConfirm(address)
            parentFragmentManager.popBackStack()
        }.show(parentFragmentManager, AddressDialogFragment.FRAGMENT_TAG)
    }

    private inner class AddressResultCollector(private val latLng: LatLng) : FlowCollector<Result<Geocoding>> {
        override suspend fun emit(value: Result<Geocoding>) {
            when (value) {
                is Result.Loading -> binding.tvAddress.text = getString(AppResources.StringRes.receiving_address)
                is Result.Success -> {
                    val address = value.data.formattedAddress
                    // The geocoder can also return the literal text "null".
                    if (address.isNullOrEmpty() || address == "null") {
                        binding.tvAddress.text = getString(AppResources.StringRes.not_found_address)
                    } else {
                        binding.tvAddress.text = address
                        viewModel.addressModel.address = address
                        viewModel.addressModel.lat = latLng.latitude
                        viewModel.addressModel.lng = latLng.longitude
                    }
                }
                is Result.Error -> binding.tvAddress.text = getString(AppResources.StringRes.not_found_address)
            }
        }
    }

    override fun onCameraMoveFinished(moveType: Int) {
        val target = mMap.cameraTargetPosition
        geocodeJob?.cancel()
        geocodeJob = lifecycleScope.launch {
            viewModel.reverseGeocode(target.latitude, target.longitude).collect(AddressResultCollector(target))
        }
    }

    private fun createMarker(latLng: LatLng, icon: Int): Marker {
        val animStyle = AnimationStyleBuilder().apply {
            fadeAnimationType = AnimationType.ANIMATION_TYPE_SMOOTHSTEP
            sizeAnimationType = AnimationType.ANIMATION_TYPE_SPRING
            phaseInDuration = 0.5f
            phaseOutDuration = 0.5f
        }.buildStyle()
        val markerStyle = MarkerStyleBuilder().apply {
            size = 30f
            bitmap = BitmapUtils.createBitmapFromAndroidBitmap(getBitmapFromResource(resources, icon))
            animationStyle = animStyle
        }.buildStyle()
        return Marker(latLng, markerStyle)
    }
}

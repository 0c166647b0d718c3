/*
 * A map screen where the user picks an address; each finished camera move reverse-geocodes the
 * camera target into the address label and into the view model's address model. The mode comes
 * from the fragment arguments and is one of origin, destination or favorite. The permission and
 * GPS checks end in a device location, the pickup coordinates or a default location. Each of these
 * is pushed into the view model's location flow, which moves the camera. Confirming opens a
 * dialog, and its result chains origin to a new destination instance, destination to the invoice
 * screen, or finishes the activity in favorite mode. Per-screen state lives in the fragment-scoped
 * AddAddressViewModel, while pickup and dropoff live in the activity-scoped RegisterOrderViewModel
 * shared by the origin and destination instances.
 */
package com.torvira.baarnet.ui.map.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.carto.styles.AnimationStyle
import com.carto.styles.AnimationStyleBuilder
import com.carto.styles.AnimationType
import com.carto.styles.MarkerStyleBuilder
import com.carto.utils.BitmapUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.app.MyApplication
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.address.dialog.AddressDialogFragment
import com.torvira.baarnet.ui.address.fargment.FavoriteAddressFragment
import com.torvira.baarnet.ui.address.fargment.SearchAddressFragment
import com.torvira.baarnet.ui.invoice.activity.InvoiceActivity
import com.torvira.baarnet.util.PermissionHelper
import com.torvira.baarnet.util.createAppSettingsIntent
import com.torvira.baarnet.util.getBitmapFromResource
import com.torvira.baarnet.util.replaceFragment
import com.torvira.baarnet.viewModel.address.AddAddressViewModel
import com.torvira.baarnet.viewModel.registerOrder.RegisterOrderViewModel
import app.binding.AddressMapFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import app.model.Address
import app.model.Geocoding
import message.MessageType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import of.BaseView
import org.belrotro.common.model.LatLng
import org.belrotro.mapsdk.MapView
import org.belrotro.mapsdk.model.Marker

@AndroidEntryPoint
class AddAddressMapFragment : BaseMapFragment(), BaseView,
    MapView.OnCameraMoveFinishedListener {


    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: AddressMapFragmentBinding
    /**
     * Assigned in setupMap; moveToLocation and requestLocation check isInitialized before using
     * it.
     */
    private lateinit var mMap: MapView
    /**
     * Replaced with a new client on every requestLocation call.
     */
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * The collection job for the latest reverse-geocode request, kept so the previous request can
     * be cancelled before a new one starts.
     */
    private var addressJob: Job? = null
    /**
     * Overwritten each time createMarker runs.
     */
    private lateinit var animStyle: AnimationStyle
    /**
     * Scoped to this fragment, so the origin instance and the destination instance that replaces
     * it each get their own copy.
     */
    private val addressViewModel: AddAddressViewModel by viewModels()
    /**
     * Scoped to the activity, which is how the pickup chosen on the origin screen reaches the
     * destination screen.
     */
    private val registerOrderViewModel: RegisterOrderViewModel by activityViewModels()

    /**
     * These launchers are registered as property initializers, which runs during construction,
     * before the fragment is created as registerForActivityResult requires.
     */
    private val appSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onAppSettingsResult(it) }

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionResult(it) }

    private val locationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLocationSettingsResult(it) }


    /**
     * Order matters: readArguments must run first because every later step switches on the mode it
     * sets. setupMap must come before initValue, because the destination branch adds a marker to
     * mMap.
     */
    private fun initAll(){
        readArguments()
        setupMap()
        updateAddressText()
        initValue()
        checkLocationPermission()
        observeLatLng()
        setClickListeners()
    }

    private fun setupMap(){
        mMap = binding.mapView
        mMap.setOnCameraMoveFinishedListener(this)
    }

    /**
     * The toolbar title comes from ARG_TOOLBAR_TEXT, which readArguments stores in the view
     * model's address field.
     */
    private fun updateAddressText() {
        binding.includedToolbar.titleText.text = addressViewModel.address
    }


    /**
     * An empty or unknown mode matches no branch, so the title, button text and favorite icon are
     * left as the layout defines them.
     */
    private fun initValue(){
        when(addressViewModel.additionalAddress) {
            ORIGIN_TYPE -> {
                addressViewModel.title = getString(AppResources.StringRes.confirm_origin)
                // The user name and mobile are filled in a coroutine, so they land on addressModel
                // only after initValue has returned.
                lifecycleScope.launch {
                    addressViewModel.apply {
                        addressModel.name = getUserName()
                        addressModel.mobile = getUserMobile()
                    }
                }
                binding.btnConfirm.text = getString(AppResources.StringRes.confirm_origin)
                binding.ivFavoriteAddress.visibility = View.VISIBLE
            }

            DESTINATION_TYPE -> {
                addressViewModel.title = getString(AppResources.StringRes.confirm_destination)
                binding.btnConfirm.text = getString(AppResources.StringRes.confirm_destination)
                // Marks the pickup point with the blue icon and centres the camera there; the !!
                // throws if the shared pickup has no coordinates.
                mMap.addMarker(
                    createMarker(
                        LatLng(
                            registerOrderViewModel.pickupLocation.lat!!,
                            registerOrderViewModel.pickupLocation.lng!!
                        ),
                        AppResources.DrawableRes.ic_location_blue
                    )
                )
                addressViewModel.updateLocation(
                    LatLng(
                        registerOrderViewModel.pickupLocation.lat!!,
                        registerOrderViewModel.pickupLocation.lng!!
                    )
                )
                binding.ivFavoriteAddress.visibility = View.VISIBLE
            }

            FAVORITE_TYPE -> {
                addressViewModel.title = getString(AppResources.StringRes.favorite_address)
                binding.ivFavoriteAddress.visibility = View.GONE
            }
        }
    }

    /**
     * Forwards each location emitted by the view model to moveToLocation.
     */
    private inner class LatLngCollector : FlowCollector<LatLng> {
        override suspend fun emit(value: LatLng) {
            moveToLocation(value)
        }
    }

    /**
     * The collection runs in the fragment's lifecycleScope and lasts until that scope is
     * cancelled.
     */
    private fun observeLatLng(){
        lifecycleScope.launch {
            addressViewModel.location.collect(LatLngCollector())
        }
    }

    private fun setClickListeners(){
        binding.apply {
            ivCurrentLocation.setOnClickListener { onLocateMeClick(it) }
            ivSearch.setOnClickListener { onOriginSearchClick(it) }
            tvAddress.setOnClickListener { onDestinationSearchClick(it) }
            btnConfirm.setOnClickListener { onConfirmClick(it) }
            ivFavoriteAddress.setOnClickListener { onFavoriteClick(it) }
        }

        binding.includedToolbar.backButton.setOnClickListener { onBackClick(it) }

    }

    private fun onOriginSearchClick(view: View) {
        replaceFragment(
            this,
            SearchAddressFragment { onOriginSearchResult(it) }
        )
    }

    /**
     * Copies the current name and mobile onto the picked address so they survive replacing the
     * model. The camera move that follows re-geocodes and overwrites the address text.
     */
    private fun onOriginSearchResult(address: Address) {
        addressViewModel.updateLocation(LatLng(address.lat!!, address.lng!!))
        address.name = addressViewModel.addressModel.name
        address.mobile = addressViewModel.addressModel.mobile
        addressViewModel.addressModel = address
    }

    private fun onDestinationSearchClick(view: View) {
        replaceFragment(
            this,
            SearchAddressFragment(){ onDestinationSearchResult(it) }
        )
    }


    /**
     * Handles the result the same way as onOriginSearchResult, only for the label tap.
     */
    private fun onDestinationSearchResult(address: Address) {
        addressViewModel.updateLocation(LatLng(address.lat!!, address.lng!!))
        address.name = addressViewModel.addressModel.name
        address.mobile = addressViewModel.addressModel.mobile
        addressViewModel.addressModel = address
    }

    private fun onConfirmClick(view: View) {
        confirmAddress()
    }


    private fun onFavoriteClick(view: View) {
        openFavoriteAddresses()
    }

    /**
     * Favorite mode closes the whole activity; the other modes pop the back stack, for example
     * from the destination instance back to the origin one.
     */
    private fun onBackClick(view: View) {
        if (addressViewModel.additionalAddress == FAVORITE_TYPE) {
            requireActivity().finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Resets addressModel to a blank Address, which drops any picked address along with the name
     * and mobile. It then either fetches the device location or restarts the permission chain.
     */
    private fun onLocateMeClick(view: View) {
        addressViewModel.addressModel = Address()
        if (PermissionHelper.hasLocationPermission() &&
            PermissionHelper.isGpsEnabled(requireActivity())) {
            requestLocation()
        } else {
            checkLocationPermission()
        }
    }

    // Consumes every touch on the root view
    private fun ignoreTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }

    private fun openFavoriteAddresses() {
        replaceFragment(
            this,
            FavoriteAddressFragment(false) { onFavoriteAddressResult(it) }
        )
    }

    /**
     * Unlike search results, a favorite address is stored as it is, keeping its own name and
     * mobile.
     */
    private fun onFavoriteAddressResult(address: Address) {
        addressViewModel.updateLocation(LatLng(address.lat!!, address.lng!!))
        addressViewModel.addressModel = address
    }

    /**
     * Either fine or coarse location is enough; a permission missing from the map counts as
     * denied. On denial, the dialog offers the app settings or the fallback location.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        if (fineLocationGranted || coarseLocationGranted) {
            checkGpsAndLocation()
        } else {
            showAlertDialog(
                requireActivity(),
                getString(AppResources.StringRes.location_permission_deny_message),
                setonEnable = { openAppSettings() },
                setonDisable = { onPermissionDenied() }
            )
        }
    }

    private fun openAppSettings() {
        val intent = createAppSettingsIntent(viewContext.packageName)
        appSettingsLauncher.launch(intent)
    }

    /**
     * Origin and favorite fall back to the view model's default location; destination falls back
     * to the pickup coordinates.
     */
    private fun onPermissionDenied() {
        when (addressViewModel.additionalAddress) {
            ORIGIN_TYPE, FAVORITE_TYPE -> {
                addressViewModel.updateLocation(addressViewModel.defaultLocation)
            }
            DESTINATION_TYPE -> {
                addressViewModel.updateLocation(
                    LatLng(
                        registerOrderViewModel.pickupLocation.lat!!,
                        registerOrderViewModel.pickupLocation.lng!!
                    )
                )
            }
        }
    }

    /**
     * Ignores the result code and re-reads the permission state after a 1000 ms delay on the main
     * thread.
     */
    private fun onAppSettingsResult(result: ActivityResult) {
        Handler(Looper.getMainLooper()).postDelayed({
            checkLocationPermission()
        }, 1000)
    }

    /**
     * Sets the pin image to the icon resource from the arguments, then moves the camera and zooms
     * to level 15.
     */
    private fun moveToLocation(latLng: LatLng) {
        if (::mMap.isInitialized) {
            binding.ivMarker.setImageResource(addressViewModel.selectedIndex)
            mMap.moveCamera(latLng, 0.25f)
            mMap.setZoom(15f, 0.25f)
        }
    }


    /**
     * Binds the geocoded coordinates to the request, so the saved lat and lng are the point that
     * was looked up, not wherever the camera is when the result arrives.
     */
    private inner class AddressResultCollector(
        private val latLng: LatLng
    ) : FlowCollector<Result<Geocoding>> {

        override suspend fun emit(value: Result<Geocoding>) {
            when (value) {
                is Result.Loading -> {
                    // This placeholder text also makes confirmAddress refuse to continue.
                    binding.tvAddress.text =
                        getString(AppResources.StringRes.receiving_address)
                }

                is Result.Success -> {
                    val geocoding = value.data
                    val address = geocoding.formattedAddress
                    // The geocoder can also return the literal text "null"
                    if (address.isNullOrEmpty() || geocoding.formattedAddress == "null") {
                        showAddressError()
                    } else {
                        binding.tvAddress.text = geocoding.formattedAddress
                        // newAddress is the same object as addressModel, so its fields change in
                        // place; in origin mode the name and mobile are written later by the
                        // coroutine.
                        val newAddress = addressViewModel.addressModel
                        if (addressViewModel.additionalAddress == ORIGIN_TYPE) {
                            lifecycleScope.launch {
                                newAddress.apply {
                                    name = addressViewModel.getUserName()
                                    mobile = addressViewModel.getUserMobile()
                                }
                            }
                        }
                        newAddress.address = geocoding.formattedAddress
                            newAddress.lat = latLng.latitude
                            newAddress.lng = latLng.longitude
                        addressViewModel.addressModel = newAddress
                    }
                }

                is Result.Error -> showAddressError()
            }
        }
    }

    /**
     * The not-found text also blocks confirmAddress, just as the loading text does.
     */
    private fun showAddressError() {
        binding.tvAddress.text = getString(AppResources.StringRes.not_found_address)
        showToast(
            message = getString(AppResources.StringRes.get_address_error),
            messageType = MessageType.ERROR,
            mActivity = requireActivity(),
            1
        )
    }

    /**
     * When GPS is off, the dialog either opens the location settings or falls back, and the return
     * stops the mode switch below. Destination mode never asks for the device location; it centres
     * on the pickup.
     */
    private fun checkGpsAndLocation() {
        if (!PermissionHelper.isGpsEnabled(requireActivity())) {
            showAlertDialog(
                requireActivity(),
                getString(AppResources.StringRes.enable_gps),
                setonEnable = { openLocationSettings() },
                setonDisable = { onLocationFallback() }
            )
            return
        }

        when (addressViewModel.additionalAddress) {
            ORIGIN_TYPE, FAVORITE_TYPE -> requestLocation()
            DESTINATION_TYPE -> {
                addressViewModel.updateLocation(
                    LatLng(
                        registerOrderViewModel.pickupLocation.lat!!,
                        registerOrderViewModel.pickupLocation.lng!!
                    )
                )
            }
        }
    }

    private fun openLocationSettings() {
        locationSettingsLauncher.launch(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        )
    }

    /**
     * Applies the same fallback as onPermissionDenied, used when the user declines to turn on GPS.
     */
    private fun onLocationFallback() {
        when (addressViewModel.additionalAddress) {
            ORIGIN_TYPE, FAVORITE_TYPE -> {
                addressViewModel.updateLocation(addressViewModel.defaultLocation)
            }
            DESTINATION_TYPE -> {
                addressViewModel.updateLocation(
                    LatLng(
                        registerOrderViewModel.pickupLocation.lat!!,
                        registerOrderViewModel.pickupLocation.lng!!
                    )
                )
            }
        }
    }
    /**
     * Entry to the chain that runs permission, then GPS, then location; it is re-entered from the
     * settings results and from the locate-me button.
     */
    private fun checkLocationPermission() {
        if (!PermissionHelper.hasLocationPermission()) {
            permissionLauncher.launch(
                PermissionHelper.getLocationPermissions().toTypedArray()
            )
        } else {
            checkGpsAndLocation()
        }
    }



    /**
     * Confirmation is gated on the label text rather than on a flag. If the label shows the
     * loading or not-found string, a toast appears; any other text, including a freshly geocoded
     * address, opens the dialog.
     */
    private fun confirmAddress() {
        if (binding.tvAddress.text != getString(AppResources.StringRes.receiving_address)
            && binding.tvAddress.text != getString(
                AppResources.StringRes.not_found_address
            )
        ) {
            // The third argument is true only in favorite mode.
            AddressDialogFragment(
                addressViewModel.title,
                addressViewModel.addressModel,
                addressViewModel.additionalAddress == FAVORITE_TYPE
            ) {  onAddressSelected(it) }
                .apply {
                    show(
                        this@AddAddressMapFragment.parentFragmentManager,
                        "DESTINATION_CONFIRM_DIALOG_FRAGMENT"
                    )
                }
        } else {
            showToast(
                getString(AppResources.StringRes.receive_address_waite),
                MessageType.ERROR, requireActivity()
            )
        }
    }

    /**
     * Favorite mode returns RESULT_OK to the caller. Origin stores the pickup and moves on to the
     * destination step. Every other mode, including an empty one, stores the dropoff and opens the
     * invoice screen.
     */
    private fun onAddressSelected(address: Address) {
        when (addressViewModel.additionalAddress) {
            FAVORITE_TYPE -> {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }

            ORIGIN_TYPE -> {
                // Stored in the activity-scoped model so the new destination instance can read it
                // in initValue and in its fallbacks.
                registerOrderViewModel.pickupLocation = address
                replaceFragment(
                    this,
                    newInstance(
                        toolbarText = getString(AppResources.StringRes.select_destination),
                        markerIcon = AppResources.DrawableRes.ic_location_orange,
                        type = DESTINATION_TYPE
                    )
                )
            }

            else -> {
                registerOrderViewModel.dropoffLocation = address
                // Starts the invoice screen with four extras taken from the shared order view
                // model, then closes this activity.
                Intent(requireActivity(), InvoiceActivity::class.java).apply {
                    putExtra("package_type", registerOrderViewModel.pickupAddress)
                    putExtra("vehicle_type", registerOrderViewModel.dropoffAddress)
                    putExtra("origin", registerOrderViewModel.pickupLocation)
                    putExtra("destination", registerOrderViewModel.dropoffLocation)
                }.run(::startActivity)
                requireActivity().finish()
            }
        }
    }


    /**
     * Builds a size-30 marker from a drawable resource, with a smoothstep fade and a spring size
     * animation of 0.5 each way. It also stores the animation style in the animStyle field.
     */
    private fun createMarker(latLng: LatLng, icon: Int): Marker {
        animStyle = AnimationStyleBuilder().apply {
            fadeAnimationType = AnimationType.ANIMATION_TYPE_SMOOTHSTEP
            sizeAnimationType = AnimationType.ANIMATION_TYPE_SPRING
            phaseInDuration = 0.5f
            phaseOutDuration = 0.5f
        }.buildStyle()

        val markStCr = MarkerStyleBuilder().apply {
            size = 30f
            bitmap = BitmapUtils.createBitmapFromAndroidBitmap(
                getBitmapFromResource(resources, icon)

            )
            animationStyle = animStyle
        }.buildStyle()

        return Marker(latLng, markStCr)
    }

    /**
     * Ignores the result code and re-checks GPS after a 2000 ms delay on the main thread.
     */
    private fun onLocationSettingsResult(result: ActivityResult) {
        Handler(Looper.getMainLooper()).postDelayed({
            checkGpsAndLocation()
        }, 2000)
    }


    /**
     * Cancelling first means only the latest camera position updates the label. For example, if
     * the map stops at A and then at B, A's job is cancelled and only B's results reach
     * AddressResultCollector.
     */
    private fun getAddress(latLng: LatLng) {
        addressJob?.cancel()
        addressJob = lifecycleScope.launch {
            addressViewModel.reverseGeocode(latLng.latitude, latLng.longitude)
                .collect(AddressResultCollector(latLng))
        }
    }

    /**
     * Missing keys give an empty title and an empty mode through orEmpty. Bundle.getInt returns 0
     * for a missing key, so the blue-icon fallback applies only when there are no arguments at
     * all.
     */
    private fun readArguments() {
        addressViewModel.apply {
            address = arguments?.getString(ARG_TOOLBAR_TEXT).orEmpty()
            selectedIndex = arguments?.getInt(ARG_MARKER_ICON) ?: AppResources.DrawableRes.ic_location_blue
            additionalAddress = arguments?.getString(ARG_TYPE).orEmpty()
        }
    }


    /**
     * Returns silently if the map is not ready or neither location permission is granted. It uses
     * the last known location, which may be null.
     */
    private fun requestLocation() {
        if (!::mMap.isInitialized) return

        // Check permissions
        if (ContextCompat.checkSelfPermission(
                MyApplication.instance!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                MyApplication.instance!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        locationClient?.lastLocation
            ?.addOnSuccessListener { location -> onLocationReceived(location) }
            ?.addOnFailureListener { exception -> onLocationError(exception) }
    }

    /**
     * A null location leaves the camera where it is, so the address shown stays at whatever the
     * map last geocoded.
     */
    private fun onLocationReceived(location: Location?) {
        location?.let {
            mMap.moveCamera(LatLng(location.latitude, location.longitude), 0.25f)
            mMap.setZoom(15f, 0.25f)
        }
    }

    private fun onLocationError(exception: Exception) {
        exception.printStackTrace()
    }

    /**
     * Every finished camera move, whether a user drag or a programmatic moveCamera, geocodes the
     * new camera target.
     */
    override fun onCameraMoveFinished(moveType: Int) {
        val cameraTargetLatitude = mMap.cameraTargetPosition.latitude
        val cameraTargetLongitude = mMap.cameraTargetPosition.longitude
        getAddress(LatLng(cameraTargetLatitude, cameraTargetLongitude))
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        binding = AddressMapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the touch consumer on the root view before initAll runs.
        view.setOnTouchListener { v, event -> ignoreTouch(v,event) }
        initAll()
    }

    companion object {
        const val ORIGIN_TYPE = "add_origin"
        const val DESTINATION_TYPE = "add_destination"
        const val FAVORITE_TYPE = "add_favorite"
        const val ARG_TOOLBAR_TEXT = "toolbarText"
        const val ARG_MARKER_ICON = "markerIcon"
        const val ARG_TYPE = "type"

        /**
         * Packs the title, icon resource and mode into arguments, which readArguments reads back
         * when the view is created.
         */
        fun newInstance(
            toolbarText: String,
            markerIcon: Int,
            type: String
        ): AddAddressMapFragment {
            return AddAddressMapFragment().apply {
                arguments = bundleOf(
                    ARG_TOOLBAR_TEXT to toolbarText,
                    ARG_MARKER_ICON to markerIcon,
                    ARG_TYPE to type
                )
            }
        }
    }

    /**
     * Throws if the fragment is not attached to a context.
     */
    override val viewContext: Context
        get() = requireContext()

    override fun clearBackStack() {

    }
}

/*
 * Shows an order's tracking map: a car marker, a marker at the view model's driverLocation and one
 * marker per route stop, and draws a route when a marker is tapped. Three collectors started from
 * onViewCreated feed a marker list held in OrderTrackingViewModel. The car marker follows
 * destinationLocation, a change in driverLocation or routes rebuilds the whole list, and each
 * markers emission adds those markers to the map and fits the camera around them. Tapping a marker
 * fetches a route from destinationLocation to that marker, draws the first result as a polyline
 * and opens a balloon whose click dials the number stored in the marker's metadata.
 */
package com.torvira.baarnet.ui.map.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import of.BaseView
import com.carto.core.ScreenBounds
import com.carto.core.ScreenPos
import com.carto.styles.AnimationStyle
import com.carto.styles.AnimationStyleBuilder
import com.carto.styles.AnimationType
import com.carto.styles.BalloonPopupMargins
import com.carto.styles.BalloonPopupStyleBuilder
import com.carto.styles.LineStyle
import com.carto.styles.LineStyleBuilder
import com.carto.styles.MarkerStyleBuilder
import com.carto.utils.BitmapUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.torvira.baarnet.R
import com.torvira.baarnet.app.MyApplication
import com.torvira.baarnet.data.remote.call.ApiError
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.dialNumber
import com.torvira.baarnet.util.getBitmapFromResource
import com.torvira.baarnet.util.getColorFromResource
import com.torvira.baarnet.viewModel.order.OrderTrackingViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.OrderTrackingMapBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import message.MessageType
import app.model.Route
import org.belrotro.common.model.LatLng
import org.belrotro.common.model.LatLngBounds
import org.belrotro.common.utils.PolylineEncoding
import org.belrotro.mapsdk.MapView
import org.belrotro.mapsdk.model.Marker
import org.belrotro.mapsdk.model.Polyline

@AndroidEntryPoint
class OrderTrackingMapFragment : BaseMapTertiaryFragment(),
    BaseView, MapView.OnMarkerClickListener, MapView.OnInfoWindowClickListener {

    /**
     * Scoped to the hosting activity, so the marker list, locations and routes are the activity's
     * and outlive this fragment's view.
     */
    private val viewModel: OrderTrackingViewModel by activityViewModels()

    private lateinit var binding: OrderTrackingMapBinding
    private lateinit var mMap: MapView
    /**
     * Overwritten by every createMarker call, so it holds the style of the most recently created
     * marker.
     */
    private lateinit var animStyle: AnimationStyle

    /**
     * Kept so the previous car marker can be removed when destinationLocation emits again, and
     * re-added to the view model's list after each rebuild in updateMarkers.
     */
    private var driverMarker: Marker? = null
    /**
     * Holds the single route on screen; drawRoute removes it before adding a new one, so at most
     * one route is drawn.
     */
    private var routePolyline: Polyline? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderTrackingMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * setupMap must run first: the collectors below use mMap, and markersObserve and getRoutes do
     * not check whether it is initialized.
     */
    private fun setupViews() {
        setupMap()
        driverLocationObserve()
        addressesObserve()
        markersObserve()
    }

    private fun setupMap() {
        mMap = binding.mapView
        mMap.setOnMarkerClickListener(this)
        mMap.setOnInfoWindowClickListener(this)

        // Margins for the Belrotro logo, applied through the SDK's map settings.
        mMap.settings.setBelrotroLogoMargins(20, 120)

    }

    /**
     * Fits the bounds into the full width and height of the map view. Called before layout, width
     * and height are zero, which is why fitMapToMarkers waits for layout.
     */
    private fun moveCameraToBounds(bounds: LatLngBounds) {
        val topLeft = ScreenPos(0f, 0f)
        val bottomRight = ScreenPos(mMap.width.toFloat(), mMap.height.toFloat())

        mMap.moveToCameraBounds(
            bounds,
            ScreenBounds(topLeft, bottomRight),
            true,
            0f
        )
    }

    private fun startLocationTracking() {
        if (ContextCompat.checkSelfPermission(
                MyApplication.instance!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                MyApplication.instance!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        fusedLocationClient?.lastLocation
            ?.addOnSuccessListener { location -> moveToLocation(location) }
            ?.addOnFailureListener { it.printStackTrace() }
    }

    private fun moveToLocation(location: Location?) {
        location?.let {
            mMap.moveCamera(
                LatLng(it.latitude, it.longitude),
                0.25f
            )
            mMap.setZoom(15f, 0.25f)
            mMap.setMyLocationEnabled(true)
        }
    }

    /**
     * On each destinationLocation emission, the old car marker is dropped from both the map and
     * the view model and a new one is created at the new position. Only the view model gets the
     * new marker; it reaches the map through markersObserve.
     */
    private fun driverLocationObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.destinationLocation.collect { location ->
                if (::mMap.isInitialized) {
                    driverMarker?.let {
                        mMap.removeMarker(it)
                        viewModel.removeMarker(it)
                    }
                    driverMarker = createMarker(location, R.drawable.ic_car)
                    driverMarker?.let {
                        viewModel.addMarker(it)
                    }
                }
            }
        }
    }

    private fun addressesObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Pairs the latest driverLocation with the latest routes list. distinctUntilChanged
            // skips a rebuild when an emitted pair equals the previous one.
            combine(
                viewModel.driverLocation,
                viewModel.routes
            ) { driver, address ->
                return@combine Pair(driver, address)
            }.distinctUntilChanged().collect {
                updateMarkers()
            }
        }
    }

    /**
     * Rebuilds the marker list from scratch: it clears the map and the view model, then adds the
     * car marker, the driverLocation marker and one marker per route item.
     */
    private fun updateMarkers() {
        if (!::mMap.isInitialized) return
        mMap.clearMarkers()
        viewModel.clearMarkers()
        driverMarker?.let { viewModel.addMarker(it) }
        var index = 0
        // While driverLocation still equals LatLng(0.00, 0.00), no driverLocation marker is added.
        // Its mobile is stored under "address_mobile" for OnInfoWindowClick to dial.
        if (viewModel.driverLocation.value != LatLng(0.00, 0.00)
        ) {
            createMarker(
                viewModel.driverLocation.value,
                R.drawable.ic_location_blue
            ).apply {
                title = viewModel.orderDetails.address
                putMetadata("address_mobile", viewModel.orderDetails.mobile)
            }.let {
                viewModel.addMarker(it)
            }
        }
        for (item in viewModel.routes.value) {
            // Icons are assigned by position. With 3 routes and 2 destinationIcons, items 0 and 1
            // get those icons and item 2 keeps whatever icon it already had.
            if (index < viewModel.destinationIcons.size) {
                item.icon = viewModel.destinationIcons[index]
            }

            // A single route always gets the orange icon, even if destinationIcons has an entry
            // for index 0.
            when (viewModel.routes.value.size) {
                1 -> {
                    item.icon = R.drawable.ic_location_orange
                }

                else -> {

                }
            }


            // lat, lng and icon must be non-null for every route item, or the rebuild throws
            // here.
            createMarker(
                LatLng(item.lat!!, item.lng!!),
                item.icon!!
            ).apply {
                title = item.address
                putMetadata("address_mobile", item.mobile)
            }.let {
                viewModel.addMarker(it)
            }
            index++
        }

    }

    private fun markersObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission adds every marker in the list to the map and then re-fits the camera
            // to that same list.
            viewModel.markers.collect { markers ->
                markers.forEach { marker ->
                    mMap.addMarker(marker)
                }
                fitMapToMarkers(markers)
            }
        }
    }

    /**
     * Builds the bounds from the extreme coordinates. Markers at (35.7, 51.4) and (35.8, 51.3)
     * give sw (35.7, 51.3) and ne (35.8, 51.4). An empty list or an uninitialized map leaves the
     * camera unchanged.
     */
    fun fitMapToMarkers(markers: List<Marker>) {
        if (!::mMap.isInitialized || markers.isEmpty()) return

        val latitudes = markers.map { it.latLng.latitude }
        val longitudes = markers.map { it.latLng.longitude }
        val sw = LatLng(latitudes.min(), longitudes.min())
        val ne = LatLng(latitudes.max(), longitudes.max())

        val bounds = LatLngBounds(sw, ne)

        if (mMap.width > 0 && mMap.height > 0) {
            moveCameraToBounds(bounds)
        } else {
            // Wait until the map view has been laid out before fitting the bounds
            mMap.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes the fit run once, on the first layout pass
                    // after this call.
                    mMap.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    moveCameraToBounds(bounds)
                }
            })
        }
    }


    /**
     * Only the overview polyline of the route is drawn, in the colour given by managerColor.
     */
    private fun drawRoute(route: Route, managerColor: Int) {
        val path = mutableListOf<LatLng>()
        val mainPath = ArrayList(PolylineEncoding.decode(route.overviewPolyline.points))
        val leg = route.legs[0]
        for (step in leg.getStepsValue()) {
            path.addAll(PolylineEncoding.decode(step.polyline))
        }

        if (routePolyline != null) {
            mMap.removePolyline(routePolyline)
        }

        routePolyline = Polyline(mainPath, createRouteStyle(managerColor))
        mMap.addPolyline(routePolyline)


    }


    /**
     * managerColor is a colour resource id, resolved against viewContext, so it needs an attached
     * fragment.
     */
    private fun createRouteStyle(managerColor: Int): LineStyle {
        val ps = LineStyleBuilder()
        ps.color = getColorFromResource(viewContext, managerColor)
        ps.width = 4f
        return ps.buildStyle()
    }

    /**
     * Every marker is 30 units in size and uses a smoothstep fade with a spring size animation,
     * 0.5 each way. The icon is a drawable resource id.
     */
    private fun createMarker(position: LatLng, icon: Int): Marker {
        val animSt = AnimationStyleBuilder()
        animSt.fadeAnimationType = AnimationType.ANIMATION_TYPE_SMOOTHSTEP
        animSt.sizeAnimationType = AnimationType.ANIMATION_TYPE_SPRING
        animSt.phaseInDuration = 0.5f
        animSt.phaseOutDuration = 0.5f
        animStyle = animSt.buildStyle()

        val markStCr = MarkerStyleBuilder()
        markStCr.size = 30f
        val bitmap = getBitmapFromResource(resources, icon)
        markStCr.bitmap = BitmapUtils.createBitmapFromAndroidBitmap(bitmap)
        markStCr.animationStyle = animStyle
        val markSt = markStCr.buildStyle()

        return Marker(position, markSt)
    }

    /**
     * Dials whatever was stored under "address_mobile" by updateMarkers, converted with toString.
     */
    override fun OnInfoWindowClick(marker: Marker?) {
        dialNumber(viewContext, marker?.getMetadata("address_mobile").toString() )
    }

    /**
     * Left empty, so a BaseView call to clearBackStack does nothing here.
     */
    override fun clearBackStack() {

    }


    override fun showGuideViews(
        context: Context,
        list: List<Triple<String, String, View>>,
        onFinish: (() -> Unit)?
    ) {
        super.showGuideViews(context, list, onFinish)
    }

    override fun navigateToLogin() {
        super.navigateToLogin()
    }

    override fun showToast(
        message: String,
        type: MessageType,
        activity: Activity,
        length: Int
    ) {
        super.showToast(message, type, activity, length)
    }

    override fun showApiError(error: ApiError, activity: Activity) {
        super.showApiError(error, activity)
    }

    override fun showServerError(activity: Activity, message: String?) {
        super.showServerError(activity, message)
    }

    /**
     * requireContext throws if the fragment is not attached, so every use of viewContext needs an
     * attached fragment.
     */
    override val viewContext: Context
        get() = requireContext()

    /**
     * A marker whose position exactly equals driverLocation gets a blue-light route and a blue
     * phone icon. Any other marker gets a purple-medium route and an orange phone icon. The
     * balloon is styled at once, before the route request finishes.
     */
    override fun OnMarkerClicked(marker: Marker?) {
        marker?.let {
            val resId: Int
            if (marker.latLng == viewModel.driverLocation.value) {
                getRoutes(marker.latLng, R.color.blue_light)
                resId = R.drawable.ic_phone_circle_blue
            } else {
                getRoutes(marker.latLng, R.color.purple_medium)
                resId = R.drawable.ic_phone_circle_orange
            }



            showInfoBalloon(marker, resId)
        }
    }

    /**
     * The route starts at destinationLocation, the car marker's position, and ends at the tapped
     * marker. Nothing is requested if either coordinate of the start is exactly 0.0. Coordinates
     * go to fetchRoute as "lat,lng" strings.
     */
    private fun getRoutes(destination: LatLng, color: Int? = null) {
        val driverLocation = viewModel.destinationLocation.value
        if (driverLocation.latitude == 0.00 || driverLocation.longitude == 0.00)return
        // Runs in the fragment's own lifecycleScope, not the view's, so a result can still arrive
        // after the view is destroyed.
        lifecycleScope.launch {
            viewModel.fetchRoute(
                "${driverLocation.latitude},${driverLocation.longitude}",
                "${destination.latitude},${destination.longitude}"
            ).collect { result ->
                when (result) {
                    is Result.Loading -> {
                    }

                    is Result.Success -> {
                        // Only routes[0] is drawn. When color is null, viewModel.markerColor is
                        // used, and an empty or null list shows the route_not_found toast instead.
                        val routes = result.data.routes
                        if (!routes.isNullOrEmpty()) {
                            drawRoute(
                                routes[0],
                                color ?: viewModel.markerColor
                            )
                        } else {
                            showToast(
                                getString(R.string.route_not_found),
                                MessageType.ERROR,
                                requireActivity()
                            )
                        }
                    }

                    is Result.Error -> {
                        showApiError(result.exception, requireActivity())
                    }
                }
            }
        }
    }

    /**
     * leftImage is a drawable resource id shown on the balloon's left. The style is applied to any
     * non-null marker, but the balloon only opens when the marker has a title.
     */
    private fun showInfoBalloon(marker: Marker?, leftImage : Int) {
        val bs = BalloonPopupStyleBuilder()
        bs.setLeftImage(BitmapUtils.createBitmapFromAndroidBitmap(getBitmapFromResource(resources,
            leftImage)))
        bs.leftColor = (getColorFromResource(viewContext, R.color.gray_light))
        bs.cornerRadius = 10
        bs.titleFontSize = 14
        bs.titleMargins = BalloonPopupMargins(10, 10, 10, 10)
        marker?.setInfoWindowStyle(bs.buildStyle())
        if (marker != null && marker.title != null) {
            marker.showInfoWindow()
        }
    }
}

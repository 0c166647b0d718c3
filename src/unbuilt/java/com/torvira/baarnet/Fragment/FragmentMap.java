/*
 * Drives the map in the googleMap and mapView fields it inherits. onCreateView calls initMap,
 * which waits for the map, checks location permission and, once it is held, subscribes to location
 * updates into myLocation and registers marker and info-window listeners. addMarkers draws the
 * origin and numbered destinations, and each marker added through addMarker widens builder for
 * setBounds. Tapping an untagged marker draws a route to the origin; tapping a destination draws a
 * route to it and shows its address. Routes come from HelperRetrofit's snapToPlace, starting at
 * the driver marker when one exists and otherwise at myLocation.
 */
package com.torvira.baarnet.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.torvira.baarnet.BaarnetApp;
import com.torvira.baarnet.CustomView.CustomInfoWindowGoogleMap;
import com.torvira.baarnet.MyModel.AddressModel;
import com.torvira.baarnet.MyModel.ResponseModel.MapirDirectionResponse;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;
import pl.charmas.android.reactivelocation2.ReactiveLocationProviderConfiguration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMap extends FragmentMapEnhanced implements
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener {

    /**
     * Route drawn by showOriginDirection. While it is non-null, showOriginDirection requests
     * nothing, so it has to be removed before a new origin route can be drawn.
     */
    public Polyline myRoute;
    /**
     * Destination route. It is replaced only when a response is successful with code "ok".
     */
    private Polyline polylinePath;
    public Marker driverMarker;
    public Marker srcMarker;
    private Disposable subscribe;
    /**
     * Kept only so onDestroy can clear the reference.
     */
    private Callback<MapirDirectionResponse> cedarOrnDirectionResponseCallback;
    /**
     * Only five icons; destinations beyond the fifth reuse the last icon in addMarkers.
     */
    private int[] icons = new int[]{
            R.drawable.ic_destination_1,
            R.drawable.ic_destination_2,
            R.drawable.ic_destination_3,
            R.drawable.ic_destination_4,
            R.drawable.ic_destination_5,
    };

    /**
     * origin and destinations are stored by addMarkers even when nothing is drawn. Marker tags
     * index into destinations.
     */
    private LatLng origin = null;
    private Location myLocation = null;
    private ArrayList<AddressModel> destinations = null;
    /**
     * Grows with every addMarkers call and is never cleared here.
     */
    private List<Marker> destinationMarkers = new ArrayList<>();
    /**
     * Takes in each position passed through addMarker, but not the driver marker, which is added
     * directly.
     */
    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    /**
     * Alternates between 0 and 1 across marker taps; see onMarkerClick.
     */
    int counter = 0;

    /**
     * Draws nothing when origin, destinations or the map is null, so calling it before the map is
     * ready only stores the arguments. It also installs a fresh info-window adapter.
     */
    public void addMarkers(LatLng origin, ArrayList<AddressModel> destinations, Context ctx) {
        this.origin = origin;
        this.destinations = destinations;

        if (origin != null && destinations != null && (googleMap != null)) {
            int counters = 0;
            CustomInfoWindowGoogleMap customInfoWindowGoogleMap = new CustomInfoWindowGoogleMap(ctx);
            googleMap.setInfoWindowAdapter(customInfoWindowGoogleMap);
            addMarker(origin, R.drawable.ic_src_location);
            Marker ds;
            // This local counter shadows the field. It is each destination's index in the list,
            // stored as the marker tag, so later handlers can call destinations.get(tag).
            int counter = 0;
            for (AddressModel address : destinations) {
                // Icons are chosen by index. With 7 destinations, indices 0–4 get icons 1–5 and
                // indices 5–6 reuse icons[4]. A single destination gets ic_dst_location instead.
                int id = icons[Math.min(counters, icons.length - 1)];
                if (destinations.size() == 1)
                    id = R.drawable.ic_dst_location;
                // Latitude and longitude are parsed from strings. A non-numeric value throws
                // NumberFormatException out of this method.
                ds = addMarker(new LatLng(Double.parseDouble(address.getLat()), Double.parseDouble(address.getLng())), id);
                // addMarker returns null once the activity is gone. The loop stops, and markers
                // already added stay on the map.
                if (ds == null)
                    return;
                ds.setTag(counter);
                destinationMarkers.add(ds);
                ++counter;
                counters++;
            }
        }
    }

    /**
     * Frames all markers included so far with 200 px of padding. Exceptions are swallowed, for
     * example the IllegalStateException builder.build() throws when nothing has been included.
     */
    public void setBounds() {
        if (googleMap != null) {
            try {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                        builder.build(), 200));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Attaches the listener 2 s later through the calling thread's looper. If the map is still
     * null at that point, the listener is dropped and there is no retry.
     */
    public void setIdleListener(GoogleMap.OnCameraIdleListener onCameraIdleListener) {
        new Handler().postDelayed(() -> {
            if (googleMap != null)
                googleMap.setOnCameraIdleListener(onCameraIdleListener);
        }, 2000);
    }

    public void updateLocation(Location location) {
        this.myLocation = location;
    }

    /**
     * Returns null when any guard fails. Otherwise it adds the marker and includes its position in
     * builder.
     */
    public Marker addMarker(LatLng latLng, int id) {
        Marker marker;
        if (latLng == null || googleMap == null || getActivity() == null ||
                getActivity().getApplicationContext() == null)
            return null;

        marker = googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(
                        getActivity().getApplicationContext(), id)))
                .position(latLng));
        builder.include(marker.getPosition());
        return marker;
    }

    /**
     * The first call creates the marker and later calls move it. If creation throws, for example
     * with no map, the error is swallowed, driverMarker stays null and the next call tries again.
     */
    public void updateDriverMarker(LatLng latLng) {
        if (driverMarker == null)
            try {
                driverMarker = googleMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(
                                getActivity(), R.drawable.ic_request_icon)))
                        .position(latLng));
            } catch (Exception e) {

            }
        else
            driverMarker.setPosition(latLng);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = view.findViewById(R.id.mapView);
        // The MapView has to receive onCreate with the saved state before initMap asks it for the
        // map.
        mapView.onCreate(savedInstanceState);
        initMap();
        return view;
    }

    private void initMap() {
        if (getActivity() == null)
            return;
        // The map is resumed here and kept invisible until requestCurrentLocation makes it
        // visible.
        mapView.onResume();
        mapView.setVisibility(View.INVISIBLE);
        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs once the map is ready. Zooming to the current location is scheduled 1.5 s later,
        // whatever the permission outcome.
        mapView.getMapAsync(googleMap -> {
            FragmentMap.this.googleMap = googleMap;
            new Handler().postDelayed(FragmentMap.this::requestCurrentLocation, 1500);
            FragmentMap.this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);

            // With neither permission held, it asks for access and returns before tracking or
            // listeners are set up. A later grant calls initMap again, which repeats getMapAsync.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestLocationAccess();
                return;
            }
            FragmentMap.this.googleMap.setMyLocationEnabled(true);
            ReactiveLocationProvider locationProvider =
                    new ReactiveLocationProvider(getActivity().getApplicationContext(),
                            ReactiveLocationProviderConfiguration.builder()
                                    .setRetryOnConnectionSuspended(true)
                                    .build());
            // Asks for updates every 10 s, accepting them as often as every 10 ms. Each one
            // replaces myLocation, and the Disposable is kept for StopTracking.
            subscribe = locationProvider.getUpdatedLocation(
                    LocationRequest.create()
                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            .setFastestInterval(10)
                            .setInterval(10 * 1000)
            ).subscribe(this::updateLocation);

            FragmentMap.this.googleMap.setOnMarkerClickListener(this);
            FragmentMap.this.googleMap.setOnMapClickListener(this);
            // The tag, read back from its string form, selects the destination whose mobile number
            // is dialed.
            FragmentMap.this.googleMap.setOnInfoWindowClickListener(marker -> {
                if (marker.getTag() != null) {
                    int i = Integer.valueOf(Objects.requireNonNull(marker.getTag()).toString());
                    AddressModel address = destinations.get(i);
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", address.getMobile(), null));
                    startActivity(intent);
                }
            });

        });
    }

    /**
     * With no tracked location, it zooms to the last known location from the best provider,
     * including disabled providers, or to fixed fallback coordinates, and shows the map after 1 s.
     * Otherwise it shows the map at once and zooms to myLocation.
     */
    public void requestCurrentLocation() {
        if (getActivity() == null)
            return;
        if (myLocation == null) {
            LocationManager lm = (LocationManager) BaarnetApp.context.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            if (ActivityCompat.checkSelfPermission(BaarnetApp.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(BaarnetApp.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestLocationAccess();
                return;
            }
            Location location;
            if (lm != null) {
                location = lm.getLastKnownLocation(lm.getBestProvider(criteria, false));
                if (location == null) {
                    location = new Location("");
                    location.setLatitude(32.654751);
                    location.setLongitude(51.6568598);
                }
            } else {
                location = new Location("");
                location.setLatitude(32.654751);
                location.setLongitude(51.6568598);
            }
            zoomToMarker(15, new LatLng(location.getLatitude(), location.getLongitude()));

            new Handler().postDelayed(() -> {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        mapView.setVisibility(View.VISIBLE);
                    });
            }, 1000);
        } else {
            mapView.setVisibility(View.VISIBLE);
            zoomToMarker(15, new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Builds "lng,lat;lng,lat" going from the start to origin. For example, a driver at (35.7,
     * 51.4) and origin at (35.75, 51.42) give "51.4,35.7;51.42,35.75". myLocation must be non-null
     * even when the driver's position is used.
     */
    public void showOriginDirection() {
        String params1 = "";
        if (myRoute == null) {
            if (myLocation == null) {
                return;
            }
            params1 = myLocation.getLongitude() + "," + myLocation.getLatitude() + ";" + origin.longitude + "," + origin.latitude;
            if (driverMarker != null) {
                params1 = driverMarker.getPosition().longitude + "," + driverMarker.getPosition().latitude + ";" + origin.longitude + "," + origin.latitude;
            }
        } else
            return;

        HelperRetrofit helperRetrofit = new HelperRetrofit(getActivity());
        Call<MapirDirectionResponse> cedarOrnApi = helperRetrofit.getMapirScope(1).snapToPlace(params1);
        cedarOrnApi.enqueue(cedarOrnDirectionResponseCallback = new Callback<MapirDirectionResponse>() {
            @Override
            public void onResponse(Call<MapirDirectionResponse> call, final Response<MapirDirectionResponse> response) {

                if (response.isSuccessful()) {
                    MapirDirectionResponse data = response.body();
                    // A null or empty code is ignored. Only "ok", in any case, draws a route.
                    if (data == null || data.getCode() == null || data.getCode().equalsIgnoreCase(""))
                        return;
                    try {
                        if (data.getCode().toLowerCase().equals("ok")) {
                            if (myRoute != null) {
                                try {
                                    myRoute.remove();
                                } catch (Exception e) {

                                }
                                myRoute = null;
                            }
                            // The route geometry is an encoded polyline, which PolyUtil turns into
                            // points.
                            List<LatLng> decodedPath = PolyUtil.decode(data.getRoutes().getGeometry());
                            PolylineOptions polyLineOptions = new PolylineOptions();
                            polyLineOptions.addAll(decodedPath);
                            polyLineOptions.width(8f);
                            polyLineOptions.color(getResources().getColor(R.color.LIGHT_BLUE));
                            polyLineOptions.geodesic(true);
                            myRoute = googleMap.addPolyline(polyLineOptions);
                        }
                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onFailure(Call<MapirDirectionResponse> call, Throwable t) {

            }
        });
    }

    /**
     * params1 uses the same "lng,lat;lng,lat" format. A successful "ok" response replaces
     * polylinePath with a purple line.
     */
    public void showDestinationsDirection(String params1) {
        HelperRetrofit helperRetrofit = new HelperRetrofit(getActivity());
        Call<MapirDirectionResponse> cedarOrnApi = helperRetrofit.getMapirScope(1).snapToPlace(params1);
        cedarOrnApi.enqueue(new Callback<MapirDirectionResponse>() {
            @Override
            public void onResponse(Call<MapirDirectionResponse> call, final Response<MapirDirectionResponse> response) {

                if (response.isSuccessful()) {
                    MapirDirectionResponse data = response.body();
                    if (data == null || data.getCode() == null || data.getCode().equalsIgnoreCase(""))
                        return;
                    try {
                        if (data.getCode().toLowerCase().equals("ok")) {
                            if (polylinePath != null) {
                                polylinePath.remove();
                                polylinePath = null;
                            }
                            List<LatLng> decodedPath = PolyUtil.decode(data.getRoutes().getGeometry());
                            PolylineOptions polyLineOptions = new PolylineOptions();
                            polyLineOptions.addAll(decodedPath);
                            polyLineOptions.width(8f);
                            polyLineOptions.color(getResources().getColor(R.color.LightPurple));
                            polyLineOptions.geodesic(true);
                            polylinePath = googleMap.addPolyline(polyLineOptions);
                        }
                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onFailure(Call<MapirDirectionResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Once disposed, further calls do nothing more.
     */
    public void StopTracking() {
        if (subscribe == null)
            return;
        if (!subscribe.isDisposed())
            subscribe.dispose();
    }

    @Override
    public void onDestroy() {
        cedarOrnDirectionResponseCallback = null;
        super.onDestroy();
    }

    /**
     * Returning true on every path stops the map's default tap handling. On every second tap the
     * counter hides the marker's info window first, before the rest of the handler runs.
     */
    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        String params1 = "";
        if (counter == 1) {
            marker.hideInfoWindow();
            counter = 0;
        } else
            counter++;

        // Untagged markers, meaning the origin and the driver, clear both routes and request the
        // origin route.
        if (marker.getTag() == null) {
            if (polylinePath != null) {
                polylinePath.remove();
                polylinePath = null;
            }
            if (myRoute != null) {
                try {
                    myRoute.remove();
                } catch (Exception e) {

                }
                myRoute = null;
            }
            showOriginDirection();
            return true;
        }

        if (myRoute != null) {
            try {
                myRoute.remove();
            } catch (Exception e) {

            }
            myRoute = null;
        }
        // The tag gives the destination's index in destinations, as set by addMarkers.
        int i = Integer.valueOf(Objects.requireNonNull(marker.getTag()).toString());
        // Without a location or a driver position, no route is requested.
        if (myLocation != null)
            params1 = myLocation.getLongitude() + "," + myLocation.getLatitude() + ";" + destinations.get(i).getLng() + "," + destinations.get(i).getLat();
        // The driver's position replaces myLocation as the start whenever a driver marker exists.
        if (driverMarker != null) {
            params1 = driverMarker.getPosition().longitude + "," + driverMarker.getPosition().latitude + ";" + destinations.get(i).getLng() + "," + destinations.get(i).getLat();
        }
        if (!params1.isEmpty())
            showDestinationsDirection(params1);
        // Must be set before showInfoWindow, because getInfoContents reads this static when it
        // renders the window.
        CustomInfoWindowGoogleMap.addressModel = destinations.get(i);
        marker.showInfoWindow();
        return true;
    }

    /**
     * Calls initMap directly when both permissions are already held. Otherwise it requests them;
     * granted is true only when both are given, but coarse access alone also leads to initMap. A
     * refusal shows a toast and finishes the activity.
     */
    private void requestLocationAccess() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initMap();
        } else {
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getActivity());
            rxPermissions.setLogging(true);
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (granted || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            initMap();
                        else {
                            Toast.makeText(getActivity(), "برای ادامه ی فرایند سفارش باید اجازه دسترسی به مجوز های لازم را بدهید", Toast.LENGTH_LONG).show();
                            getActivity().finish();
                        }
                    });
        }
    }

}

/*
 * Delivers device locations to caller-supplied listeners, either once or as continuing updates,
 * after checking for fine or coarse location permission. A one-shot request first offers a recent
 * cached fix. Failing that, it registers this object with both GPS and network providers, forwards
 * the first fix to the stored listener, and then unregisters. Continuous updates go straight to
 * the caller's listener, which the caller must later pass to removeUpdates.
 */
package com.torvira.baarnet.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.Calendar;

public class HelperLocation implements LocationListener {
    private final String tag = this.getClass().getSimpleName();
    private Context context;
    private LocationManager locationManager;
    /**
     * Target of the one-shot request. Each getLastKnownLocation call replaces it, so only the
     * latest caller receives a pending fix.
     */
    private LocationListener singleLocationListener;

    public HelperLocation (Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void getLastKnownLocation (final LocationListener locationCallback) {
        singleLocationListener = locationCallback;
        // Without either permission, nothing is registered and the callback is never called.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // A fresh network fix wins. For example, at now = 1,000,000 ms the cutoff is 400,000,
            // so a network fix stamped 500,000 is delivered and the GPS fix is never checked.
            if (networkLocation != null && networkLocation.getTime() > Calendar.getInstance().getTimeInMillis() - 10 * 60 * 1000 /* Only use a location updated within the last 10 minutes */) {
                locationCallback.onLocationChanged(networkLocation);
            }
            else if (gpsLocation != null && gpsLocation.getTime() > Calendar.getInstance().getTimeInMillis() - 10 * 60 * 1000 /* Only use a location updated within the last 10 minutes */ ) {
                locationCallback.onLocationChanged(gpsLocation);
            }
            else {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Zero time and zero distance ask for every update. The first update from
                    // either provider reaches onLocationChanged, which removes both registrations.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                }
            }
        }

    }

    /**
     * minTime is in milliseconds and minDistance in metres, and both apply to each provider. The
     * listener can therefore receive interleaved GPS and network fixes.
     */
    public void getLocationUpdate (long minTime, float minDistance, LocationListener locationCallback) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, locationCallback);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, locationCallback);
        }
    }

    public void removeUpdates(LocationListener locationListener){
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (singleLocationListener != null) {
            singleLocationListener.onLocationChanged(location);
        }
        // Removing this listener ends both provider registrations made for the one-shot request,
        // so the stored listener receives one location.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        singleLocationListener.onStatusChanged(provider, status, extras);
    }

    @Override
    public void onProviderEnabled(String provider) {
        singleLocationListener.onProviderEnabled(provider);

    }

    @Override
    public void onProviderDisabled(String provider) {
        singleLocationListener.onProviderDisabled(provider);
    }
}

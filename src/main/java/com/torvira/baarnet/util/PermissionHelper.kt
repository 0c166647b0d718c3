/*
 * Answers permission and GPS-state questions for location and notifications. Permission checks run
 * against the application instance, so they need no Context, and the !! throws
 * NullPointerException if that instance is unset. Only the GPS check uses a passed Activity.
 */
package com.torvira.baarnet.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.torvira.baarnet.app.MyApplication

object PermissionHelper {

    fun hasLocationPermission(): Boolean {
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            MyApplication.getInstance()!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocationPermission = ContextCompat.checkSelfPermission(
            MyApplication.getInstance()!!,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Either precise or approximate location is enough to return true.
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED ||
                coarseLocationPermission == PackageManager.PERMISSION_GRANTED
    }

    fun hasNotificationPermission(): Boolean {
        // Before Android 13, posting notifications needs no runtime grant, so true is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                MyApplication.getInstance()!!,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    fun isGpsEnabled(activity: Activity): Boolean {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Only the GPS provider is checked, so location from the network provider still gives
        // false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The same two permissions checked above, in a form ready to pass to a runtime permission
     * request.
     */
    fun getLocationPermissions(): List<String> {
        return listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}

/*
 * Asks the fused location client for the last known location and reports the result to a
 * LocationListener. With the fine-location permission granted, the answer comes back
 * asynchronously: onLocationReceived for a location, or onLocationUnavailable for a null one.
 * Without the permission, onLocationUnavailable is called at once.
 */
package com.torleria.view.os

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class LocationProvider(val context: Context, private val listener: LocationListener) {

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * The lint warning is suppressed because the permission is checked at runtime just below.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // Without the permission, the listener is told the location is unavailable.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            // lastLocation returns a cached fix, which can be null. Only the success callback is
            // attached here.
            fusedLocationClient
                .lastLocation
                .addOnSuccessListener { location: Location? ->
                    location?.let { listener.onLocationReceived(it) }
                        ?: run { listener.onLocationUnavailable() }
                }
        } else {
            listener.onLocationUnavailable()
        }
    }
}

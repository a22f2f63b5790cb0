/*
 * Activity and Fragment extensions that ask for the coarse and fine location permissions and, once
 * fine location is held, start location updates. They get the system LocationManager, create one
 * PlaceListener, pass both to the caller's function, and then register that listener with the
 * network and GPS providers that are enabled. The caller is handed the manager and listener before
 * any registration, so it can attach its handling first and keep both for later use. If fine
 * location is not yet held, the permission callback re-enters location, which restarts the whole
 * flow with the same arguments.
 */
package com.fensazo.weatherforecast.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fensazo.weatherforecast.utils.component.PlaceListener
import com.fensazo.weatherforecast.utils.component.permission

/**
 * 定位
 *
 * @param minTime 单位毫秒
 * @param minDistance 单位米
 */
@SuppressLint("MissingPermission")
fun Activity.location(
    minTime: Long = 0L,
    minDistance: Float = 0f,
    function: (PlaceListener, LocationManager) -> Unit
) {
    // The trailing block is handed to permission as its callback and re-runs location with
    // unchanged minTime, minDistance and function.
    permission(
        arrayOf<String>(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    ) {
        // granted now: ask again, with the permission held
        location(minTime, minDistance, function)
    }
    // updates are asked for only with the permission held
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
    val locationManager =
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val locationListener =
         PlaceListener()
    // This runs before any requestLocationUpdates call, so whatever the caller sets on the
    // listener is in place before the first fix.
    function.invoke(locationListener, locationManager)
    // Each provider is registered only if enabled; with both disabled nothing is registered,
    // though function has already run.
    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        locationManager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            minTime,
            minDistance,
            locationListener
        )
    }
    // Both providers share the same listener, so fixes from network and GPS reach one place. The
    // defaults of 0 ms and 0 m ask for updates as often as the provider sends them.
    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            minTime,
            minDistance,
            locationListener
        )
    }
}

/**
 * 定位
 *
 * @param minTime 单位毫秒
 * @param minDistance 单位米
 */
@SuppressLint("MissingPermission")
fun Fragment.location(
    minTime: Long = 0L,
    minDistance: Float = 0f,
    function: (PlaceListener, LocationManager) -> Unit
) {
    // Mirrors Activity.location but goes through requireActivity, which throws if the fragment is
    // not attached.
    requireActivity().permission(arrayOf<String>(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )){
        location(minTime, minDistance, function)
    }
    // The check uses the host activity as the context, the same one the LocationManager comes
    // from.
    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
    val locationManager =
        requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val locationListener =
         PlaceListener()
    function.invoke(locationListener, locationManager)
    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        locationManager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            minTime,
            minDistance,
            locationListener
        )
    }
    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            minTime,
            minDistance,
            locationListener
        )
    }
}

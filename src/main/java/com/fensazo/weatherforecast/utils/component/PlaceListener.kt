package com.fensazo.weatherforecast.utils.component

import android.location.Location
import android.location.LocationListener

/** The device location listener of utils/LocationUtils: the caller sets [onChanged]. */
open class PlaceListener : LocationListener {
    var onChanged: (Location) -> Unit = {}

    override fun onLocationChanged(location: Location) = onChanged(location)
}

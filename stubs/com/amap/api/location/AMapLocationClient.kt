// Stand-in for the AMap location SDK (com.amap.api.location), whose fixes need AMap's own servers, which
// cannot be reached here: reads the device's location from Android's LocationManager (last known, else
// one update from the first enabled provider) and names the place with Android's Geocoder; the listener
// hears of it on the main thread. As the SDK, it refuses to start before the privacy terms are shown
// and agreed to.
package com.amap.api.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import java.util.Locale

class AMapLocationClient(context: Context) {
    private val context = context.applicationContext
    private var listener: AMapLocationListener? = null
    private var option = AMapLocationClientOption()

    init {
        if (!privacyShown || !privacyAgreed) throw Exception("AMap location: privacy terms not shown and agreed to")
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    @SuppressLint("MissingPermission")
    fun startLocation() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            val providers = manager.getProviders(true)
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            when {
                last != null -> resolve(last)
                providers.isEmpty() -> fail(13, "no location provider enabled")
                else -> manager.requestLocationUpdates(providers[0], 0L, 0F, object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        manager.removeUpdates(this)
                        resolve(location)
                    }
                }, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            fail(12, "no location permission")
        }
    }

    /** Names the place off the main thread, then tells the listener on it. */
    private fun resolve(location: Location) = Thread {
        val result = AMapLocation(location)
        if (!option.isMockEnable && location.isFromMockProvider) {
            result.errorCode = 15
            result.errorInfo = "mock location refused"
        } else if (option.isNeedAddress) {
            val address = try {
                geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            if (address == null) {
                result.errorCode = 13
                result.errorInfo = "no address for the location"
            } else {
                result.city = address.locality ?: address.adminArea
                result.district = address.subLocality
                result.aoiName = address.featureName
            }
        }
        deliver(result)
    }.start()

    private fun fail(code: Int, info: String) = deliver(AMapLocation(Location("")).apply {
        errorCode = code
        errorInfo = info
    })

    private fun deliver(location: AMapLocation) {
        Handler(Looper.getMainLooper()).post { listener?.onLocationChanged(location) }
    }

    companion object {
        private var privacyShown = false
        private var privacyAgreed = false
        private var geocoder: Geocoder? = null

        /** The one Geocoder every client names places with (a run can feed it, e.g. through Robolectric's shadow). */
        @JvmStatic
        @Synchronized
        fun geocoder(context: Context) = geocoder ?: Geocoder(context.applicationContext, Locale.CHINA).also { geocoder = it }

        @JvmStatic
        fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {
            privacyShown = isContains && isShow
        }

        @JvmStatic
        fun updatePrivacyAgree(context: Context, isAgree: Boolean) {
            privacyAgreed = isAgree
        }
    }
}

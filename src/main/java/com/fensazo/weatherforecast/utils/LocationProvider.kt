/*
 * Singleton that gets one device position from the AMap location client and publishes it through
 * LiveData. getLocation republishes a cached fix at once, or creates the client on first use and
 * starts it; the listener caches a successful fix or publishes null on error. start clears the
 * cache and restarts only a client that getLocation has already created.
 */
package com.fensazo.weatherforecast.utils

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class LocationProvider private constructor() : CoroutineScope {

    private val TAG = LocationProvider::class.java.simpleName

    private val locationMutableLiveData = MutableLiveData<AMapLocation>()
    var locationLiveData: LiveData<AMapLocation> = locationMutableLiveData
    private var location: AMapLocation? = null



    private var mLocationClient: AMapLocationClient? = null

    //定位好了
    private fun setLocation(location: AMapLocation?) {
        this.location = location
        // Uses setValue, so this must run on the main thread.
        locationMutableLiveData.value = location
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    fun getLocation(context: Context) {
        if (location != null) {
            locationMutableLiveData.value = location
        } else {
            if (mLocationClient == null) {
                // The client is built with the first context passed in; contexts given on later
                // calls are ignored.
                mLocationClient = AMapLocationClient(context)

                mLocationClient!!.setLocationListener { location ->
                    if (location.errorCode == 0) {
                        setLocation(location)
                        Log.i(TAG, "当前定位点的信息-----" + this.location?.aoiName)
                    } else {
                        Log.e(TAG, "定位错误信息>>" + location.errorInfo)
                        Log.e(TAG, "定位错误码>>" + location.errorCode)

                        // On error the cache is cleared as well, so the next getLocation call
                        // starts locating again.
                        setLocation(null)
                    }
                }

                val option = AMapLocationClientOption()
                option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                option.isNeedAddress = true
                // One fix per start, so each new position needs another getLocation or start call.
                option.isOnceLocation = true //只定位一次
                option.isMockEnable = false //是否允许模拟位置
                mLocationClient!!.setLocationOption(option)
            }
            mLocationClient!!.startLocation()
        }
    }

    /**
     * Asks for a fresh fix, even when one is held (after getLocation has set the client up).
     */
    fun start() {
        location = null
        mLocationClient?.startLocation()
    }

    companion object {

        private val locationWeatherProvider = LocationProvider()
        @JvmStatic
        @get:JvmName("instance")
        val instance: LocationProvider
            get() = synchronized(locationWeatherProvider) {
                locationWeatherProvider
            }

        /** The same instance, under the name the Kotlin callers use. */
        @JvmStatic
        fun getInstance() = instance
    }
}

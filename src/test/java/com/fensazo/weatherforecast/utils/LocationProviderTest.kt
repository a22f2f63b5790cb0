/*
 * Checks that LocationProvider turns a shadowed GPS fix into a LiveData value. The city and
 * district come from the geocoder answer set on the AMap client's geocoder. Privacy consent is
 * given before getLocation, which the AMap client needs.
 */
package com.fensazo.weatherforecast.utils

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import com.amap.api.location.AMapLocationClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationProviderTest {
    @Test
    fun deviceFixReachesObserversWithCityAndDistrict() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is pushed through simulateLocation, which delivers it to listeners, rather than
        // stored as the last-known location.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.54; longitude = 113.93; time = System.currentTimeMillis()
        })
        shadowOf(AMapLocationClient.geocoder(context)).setFromLocation(listOf(Address(Locale.CHINA).apply {
            locality = "深圳市"; subLocality = "南山区"; featureName = "科技园"
        }))
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)

        LocationProvider.instance.getLocation(context)
        val live = LocationProvider.instance.locationLiveData
        // Polls at most 500 times, idling the main looper and sleeping 20 ms while no value has
        // arrived, which is about 10 s. Once a value is set, the remaining rounds do nothing.
        repeat(500) { if (live.value == null) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }

        // An errorCode of 0 marks a successful fix.
        assertEquals(0, live.value!!.errorCode)
        assertEquals("深圳市", live.value!!.city)
        assertEquals("南山区", live.value!!.district)
    }
}

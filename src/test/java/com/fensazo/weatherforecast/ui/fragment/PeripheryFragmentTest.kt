package com.fensazo.weatherforecast.ui.fragment

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocationClient
import com.bzd.tq.lx.R
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.fensazo.weatherforecast.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import standin.server.Places
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeripheryFragmentTest {
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var fragment: PeripheryFragment

    /** Opens the tab located in 深圳市: its code (CityCode.txt, by province) is 广州's, so 广东's areas and 广州's spots show. */
    @Before
    fun openTab() {
        TestServer.start()
        BindingAdapter.modelId = 12 // as App sets it (this test runs on a plain Application)
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.54; longitude = 113.93; time = System.currentTimeMillis()
        })
        shadowOf(AMapLocationClient.geocoder(context)).setFromLocation(listOf(Address(Locale.CHINA).apply {
            locality = "深圳市"; subLocality = "南山区"; featureName = "科技园" // LocationProvider keeps its first fix: the same as LocationProviderTest's
        }))
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        fragment = PeripheryFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        TestServer.waitUntil { fragment.refreshTime > 0 && "白云山" in shown() }
    }

    @After
    fun close() {
        controller.destroy()
    }

    /** The texts of the visible views under [v]. */
    private fun shown(v: View = fragment.requireView()): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun visible(id: Int) = fragment.requireView().findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun locatedCityShowsItsNearbyAreasAndSpots() {
        val texts = shown()
        assertTrue(texts.containsAll(listOf("番禺", "深圳")))
        // each of 广州's two spots in the grid and among the suggestions
        assertEquals(listOf(2, 2), listOf("白云山", "陈家祠").map { spot -> texts.count { it == spot } })
        assertFalse("暂无数据" in texts)
        assertTrue(visible(R.id.banner_periphery_location) && visible(R.id.rv_countyWeather) && visible(R.id.rv_suggest_location))
    }

    /** 成都 is the only station of 四川 (no nearby areas); its spots are taken off the stand-in server for this test. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun cityWithNoneShowsTheNoDataTexts() {
        val spots = Places.scenery as MutableMap<String, List<String>>
        val saved = spots.put("成都", emptyList())!!
        try {
            fragment.refreshTime = 0 // more than a minute since the last load: reloads through the loading state
            sendEvent("成都", "refreshPeriphery")
            TestServer.waitUntil { fragment.refreshTime > 0 }
        } finally {
            spots["成都"] = saved
        }
        assertEquals(3, shown().count { it == "暂无数据" })
        assertFalse(visible(R.id.banner_periphery_location) || visible(R.id.rv_countyWeather) || visible(R.id.rv_suggest_location))
    }

    @Test
    fun homeCityEventReloadsTheTabForThatCity() {
        val loaded = fragment.refreshTime
        sendEvent("西安", "refreshPeriphery") // within a minute of the last load: fetched after 5 s
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        TestServer.waitUntil { fragment.refreshTime != loaded }
        val texts = shown()
        assertTrue(texts.containsAll(listOf("兵马俑", "大雁塔", "华清池")))
        assertFalse("白云山" in texts || "番禺" in texts)
        assertEquals(1, texts.count { it == "暂无数据" }) // 陕西 has no other station
    }

    /** A closed tab hears no more refresh events: none reaches its receiver, which would fail on the view it no longer has. */
    @Test
    fun closedTabTakesNoRefreshEvents() {
        controller.get().supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        ShadowLog.clear()
        fragment.refreshTime = 0
        sendEvent("西安", "refreshPeriphery")
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<ShadowLog.LogItem>(), ShadowLog.getLogsForTag("ChannelScope"))
    }

    /** A city with no station in CityCode.txt cannot be fetched: the error page shows; the next city loads again. */
    @Test
    fun failedFetchShowsTheErrorPage() {
        fragment.refreshTime = 0
        sendEvent("拉萨", "refreshPeriphery")
        TestServer.waitUntil { "加载失败，点击重试" in shown() }
        assertFalse(visible(R.id.refresh_layout))
        sendEvent("西安", "refreshPeriphery") // no load since the error stamped the time: at once
        TestServer.waitUntil { "兵马俑" in shown() }
        assertFalse("加载失败，点击重试" in shown())
    }
}

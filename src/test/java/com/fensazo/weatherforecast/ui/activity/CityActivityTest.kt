/*
 * Robolectric tests of the saved-city list and the area search, backed by TestServer and the app
 * database reached through getDB(). The helpers read and insert CityModel rows under runBlocking,
 * and row() forces a fixed measure and layout so a RecyclerView has view holders to tap without a
 * real window. The first test walks from home through the city list and search and back again. It
 * calls StartApp.system(task) after each navigation and treats task.last() as the newest screen.
 * The other tests cover the retry limit of the area download, deletion after confirmation,
 * selection by event and cancel.
 */
package com.fensazo.weatherforecast.ui.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocationClient
import com.bzd.tq.lx.R
import com.drake.channel.receiveEvent
import com.fensazo.weatherforecast.StartApp
import com.fensazo.weatherforecast.TestServer
import com.fensazo.weatherforecast.db.CityModel
import com.fensazo.weatherforecast.model.AppModel
import com.fensazo.weatherforecast.ui.fragment.MainFragment
import com.fensazo.weatherforecast.utils.getDB
import com.fensazo.weatherforecast.utils.initArea
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandIn
import standin.server.Weather
import java.net.ServerSocket
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/** The saved-city list and the area search against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CityActivityTest {

    @Before
    fun setUp() {
        // Started before any screen is built, so every request finds the server.
        TestServer.start()
        // past the 500 ms click throttle of the bound toolbar views
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * Runs the DAO read on the IO dispatcher while the test thread blocks for the result.
     */
    private fun saved(): List<CityModel> = runBlocking { withContext(Dispatchers.IO) { getDB().city().loadAll() } }

    private fun save(vararg names: String) = runBlocking {
        // One row per name, with fixed weather values, so that only the city name varies.
        names.forEach { getDB().city().insert(CityModel("晴", "20", "25", "15", 0, it, "优", "")) }
    }

    /** Lays the list out and returns the row at [position]. */
    private fun RecyclerView.row(position: Int): View {
        // The exact 1080×1920 specs give the list a size, and layout() binds the visible rows.
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and the
        // !! turns that into an immediate failure.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun list(activity: CityActivity) = activity.findViewById<RecyclerView>(R.id.rv_city)

    @Test
    fun eachAreaPickedFromSearchGoesHomeWithItsWeather() {
        AppModel.isFirstOpen = true // a first start: home fills the area table
        val app = RuntimeEnvironment.getApplication() // the terms agreed, on a device at 深圳市/南山区
        // Privacy consent is recorded with the location client before home asks for a location.
        // The fix gets the current time rather than zero.
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { time = System.currentTimeMillis() })
        shadowOf(AMapLocationClient.geocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply { locality = "深圳市"; subLocality = "南山区" }))
        // Holds the controllers of the live activities, oldest first. MainActivity is the only
        // entry at the start.
        val task = mutableListOf<ActivityController<out Activity>>(Robolectric.buildActivity(MainActivity::class.java).setup())
        ShadowLooper.idleMainLooper()
        val home = (task[0].get() as MainActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Allowed 20 s because home needs a location, a geocode and a weather request. The area
        // table must then contain 萧山 before a search can list it.
        TestServer.waitUntil(20_000) { home.binding.currentWeather != null } // the located city's weather first
        TestServer.waitUntil { runBlocking { getDB().area().loadByArea("萧山") }.isNotEmpty() }
        // Each pass adds a city on home, adds again on the list to open the search, types the area
        // and taps its first result. The task must then be back to the single MainActivity,
        // showing that area with the server's weather for today, and the area must be saved
        // exactly once.
        for (area in listOf("萧山", "北京")) {
            home.requireView().findViewById<View>(R.id.iv_add).performClick()
            StartApp.system(task) // the city list
            task.last().get().findViewById<View>(R.id.iv_add).performClick()
            StartApp.system(task) // the search
            val search = task.last().get() as SearchCityActivity
            search.findViewById<EditText>(R.id.et_area).setText(area)
            val areas = search.findViewById<RecyclerView>(R.id.rv_area)
            TestServer.waitUntil { areas.adapter!!.itemCount > 0 }
            areas.row(0).performClick()
            // One second of looper time gets past the click throttle and runs the work the
            // selection posted before the task is settled.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            StartApp.system(task)
            assertEquals(listOf(MainActivity::class.java), task.map { it.get().javaClass }) // the one home, brought back
            TestServer.waitUntil(20_000) {
                home.previousCity?.city == area && home.binding.currentWeather?.weather == Weather.day(area, LocalDate.now()).text
            }
            TestServer.waitUntil { saved().count { it.city == area } == 1 }
        }
        assertTrue(saved().map { it.city }.containsAll(listOf("萧山", "北京")))
        // Both areas are new, so the duplicate-city toast must never have been shown.
        assertFalse(ShadowToast.showedToast("已添加该城市"))
        task.single().pause().stop().destroy() // its observers of the app-wide location end with it
    }

    /** The area list, asked for while its server drops every call: a few tries, then it stops. */
    @Test
    fun areaListRequestStopsRetryingOnFailure() {
        // Port 0 takes any free port. The daemon thread accepts each connection, closes it at once
        // and counts it, until the socket is closed.
        val dropping = ServerSocket(0)
        val calls = AtomicInteger()
        thread(isDaemon = true) { while (!dropping.isClosed) runCatching { dropping.accept().close(); calls.incrementAndGet() } }
        // Points the requests at the dropping socket, so every request that initArea makes fails.
        System.setProperty(StandIn.PROPERTY, "http://127.0.0.1:${dropping.localPort}")
        try {
            RuntimeEnvironment.getApplication().initArea()
            // 100 rounds of idling with 20 ms sleeps give about two seconds for retries run on the
            // main looper or on background threads.
            repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        } finally {
            // Restored in finally, so the rest of the run reaches TestServer again even if
            // initArea throws.
            System.setProperty(StandIn.PROPERTY, TestServer.start())
            dropping.close()
        }
        // The lower bound proves the request was made at all, and the upper bound rules out
        // retrying without end.
        assertTrue("${calls.get()} calls", calls.get() in 1..8) // four tries, each of which OkHttp may repeat once
    }

    @Test
    fun deleteAfterConfirmRemovesTheCity() {
        // Two rows, so one remains after the delete. Row 0 is expected to be 杭州, the first one
        // inserted.
        save("杭州", "北京")
        val city = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        TestServer.waitUntil { list(city).adapter!!.itemCount == 2 }
        list(city).row(0).findViewById<View>(R.id.iv_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Nothing is removed until the dialog's positive button is pressed. After that, both the
        // list and the database must lose the row.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.waitUntil { list(city).adapter!!.itemCount == 1 }
        assertEquals(listOf("北京"), saved().map { it.city })
    }

    @Test
    fun tappingACityClosesTheListAndSelectsIt() {
        save("北京")
        val city = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        val selected = mutableListOf<Any>()
        // Subscribed before the tap and tied to the activity, so the event the tap emits is
        // captured.
        city.receiveEvent<Any>("select_city") { selected += it }
        TestServer.waitUntil { list(city).adapter!!.itemCount == 1 }
        list(city).row(0).performClick()
        ShadowLooper.idleMainLooper()
        // A tap must close the list and send exactly one event carrying the tapped CityModel.
        assertTrue(city.isFinishing)
        assertEquals("北京", (selected.single() as CityModel).city)
    }

    @Test
    fun cancelClosesTheSearch() {
        val search = Robolectric.buildActivity(SearchCityActivity::class.java).setup().get()
        search.findViewById<View>(R.id.tv_cancel).performClick()
        // Checked right after the click with no looper idle, so the cancel handler must finish
        // synchronously.
        assertTrue(search.isFinishing)
    }
}

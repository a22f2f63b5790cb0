/*
 * Robolectric tests of MainFragment hosted in a bare AppCompatActivity, run against TestServer and
 * the shadowed device location. Each test first sets what the GPS shadow and the AMap geocoder
 * report with device(), then asks LocationProvider for a fix with locate(), and only then attaches
 * the fragment with home(). This order means the provider already holds the fix, or null, when the
 * fragment is created. Checks compare the bound models with Weather.day for the same place and
 * date, count RecyclerView adapters and read the saved cities back from the database. Privacy
 * consent in setUp must come before any AMapLocationClient use.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocationClient
import com.drake.channel.sendEvent
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.TestServer
import com.fensazo.weatherforecast.db.CityModel
import com.fensazo.weatherforecast.model.WeatherModel
import com.fensazo.weatherforecast.ui.activity.CityActivity
import com.fensazo.weatherforecast.ui.widget.DailyWeatherView
import com.fensazo.weatherforecast.ui.widget.RingProgressView
import com.fensazo.weatherforecast.ui.widget.TQWWeather40MonthView
import com.fensazo.weatherforecast.utils.LocationProvider
import com.fensazo.weatherforecast.utils.getDB
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.server.Weather
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The home tab in a plain activity, against the stand-in server and the device-location stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * The provider's LiveData, read directly by the wait conditions below rather than observed.
     */
    private val live = LocationProvider.instance.locationLiveData

    @Before
    fun setUp() {
        // Started before any request that the provider or the fragment can make.
        TestServer.start()
        // the user agreed to the terms (as the splash does on agreement)
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
    }

    /** The device is at [city]/[district]; null: a place the geocoder cannot name (a failed fix). */
    private fun device(city: String?, district: String? = null) {
        // The coordinates are fixed at 30.0/120.0 whatever city is asked for. Which city is named
        // rests wholly on the geocoder answer set below.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.0; longitude = 120.0; time = System.currentTimeMillis()
        })
        // An empty list makes a failed fix: a location exists but no Address names it. When
        // district is omitted, subLocality is null.
        shadowOf(AMapLocationClient.geocoder(app)).setFromLocation(if (city == null) emptyList() else listOf(Address(Locale.CHINA).apply {
            locality = city; subLocality = district
        }))
    }

    /** A fix as the app asks for one at start (App / splash): the provider then holds it, or null. */
    private fun locate(city: String?) {
        // start() comes before getLocation(). For a null city, the wait ends as soon as the
        // provider holds no value. Otherwise it waits until the provider's city matches the one
        // given.
        LocationProvider.instance.start()
        LocationProvider.instance.getLocation(app)
        TestServer.waitUntil { if (city == null) live.value == null else live.value?.city == city }
    }

    private fun home(): Pair<AppCompatActivity, MainFragment> {
        // setup() takes the activity to resumed. commitNow() attaches the fragment synchronously,
        // so requireView() works as soon as home() returns.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * True only once current weather is bound and the refresh layout is visible, meaning the data
     * came and the content is no longer hidden.
     */
    private fun MainFragment.shown(): Boolean = binding.currentWeather != null &&
        requireView().findViewById<View>(R.id.refresh_layout).visibility == View.VISIBLE

    /**
     * adapter!! throws if the list has no adapter yet, so call this only after the content is
     * shown.
     */
    private fun MainFragment.count(id: Int) = requireView().findViewById<RecyclerView>(id).adapter!!.itemCount

    /**
     * Blocks the test thread until the query on Dispatchers.IO returns, then keeps only each row's
     * city name.
     */
    private fun savedCities() = runBlocking(Dispatchers.IO) { getDB().city().loadAll().map { it.city } }

    @Test
    fun locatedCityWeatherShowsFromStandInServer() {
        device("深圳市", "南山区")
        locate("深圳市")
        val (activity, fragment) = home()
        TestServer.waitUntil(20_000) { fragment.shown() }

        // The data is looked up under "深圳", without the "市" that the geocoder gave.
        val today = Weather.day("深圳", LocalDate.now())
        assertEquals(today.text, fragment.binding.currentWeather!!.weather)
        assertEquals("${today.high}", fragment.binding.weatherData!!.max_wd)
        val view = fragment.requireView()
        // The tvAqi label must read the same as currentWeather.temp.
        assertEquals(fragment.binding.currentWeather!!.temp, fragment.binding.tvAqi.text.toString())
        assertEquals(24, fragment.count(R.id.rv_hourly))
        assertEquals(7, fragment.count(R.id.rv_life))
        // The 15 day columns are the children of the DailyWeatherView's first child, a
        // LinearLayout.
        val days = (view.findViewById<DailyWeatherView>(R.id.weather15).getChildAt(0) as LinearLayout)
        assertEquals(15, days.childCount)
        // the 40-day data came while the content was hidden, before its month pages were made: they have it
        val pager = view.findViewById<CalendarView>(R.id.weather40).monthViewPager
        val month = (0 until pager.childCount).map { pager.getChildAt(it) as TQWWeather40MonthView }
        assertTrue(month.isNotEmpty() && month.all { it.weather40Data.size == 40 })
        // The load happened during this test, so the elapsed time shows as 0 minutes.
        assertEquals("上次更新时间为: 0分钟前", fragment.binding.updateTime)
        assertTrue("深圳市" in savedCities())

        // the 40-day calendar's month buttons and title; '+' opens the city list
        val title = view.findViewById<TextView>(R.id.tv_calender).text.toString()
        view.findViewById<View>(R.id.btn_nextMonth).performClick()
        // Lets the posted month change run before the title is read again.
        ShadowLooper.idleMainLooper()
        assertFalse(title == view.findViewById<TextView>(R.id.tv_calender).text.toString())
        view.findViewById<View>(R.id.iv_add).performClick()
        // The shadow activity records the intent started by the '+' button, so no real activity is
        // launched.
        assertEquals(CityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun primarySourceFailureShowsJisuLayout() {
        // a city without a station code: the China-weather side has nothing for it
        device("拉萨市", "城关区")
        locate("拉萨市")
        val (_, fragment) = home()
        // The primary request has ended with no current weather, but the fragment already knows
        // the city. The secondary source has not answered yet.
        TestServer.waitUntil { fragment.binding.currentWeather == null && fragment.previousCity != null }
        // Real time lets background work progress. Advancing the main looper by 10 s then runs
        // delayed posts before the jisu result is awaited.
        Thread.sleep(1500)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        TestServer.waitUntil { fragment.binding.result != null }

        // The refresh flag is still set while the fallback layout shows.
        assertEquals(true, fragment.binding.refreshing)
        assertEquals(Weather.day("拉萨", LocalDate.now()).text, fragment.binding.result!!.weather)
        val view = fragment.requireView()
        assertEquals(24, fragment.count(R.id.rv_hourly2))
        assertEquals(15, fragment.count(R.id.rv_daily2))
        assertEquals(7, fragment.count(R.id.rv_life2))
        val firstDay = view.findViewById<RecyclerView>(R.id.rv_daily2).findViewHolderForAdapterPosition(0)
        assertEquals("今天", fragment.binding.result!!.daily[0].date)
        // The first row may not have a view holder if the list was not laid out. When it does, its
        // row has 5 children.
        assertTrue(firstDay == null || (firstDay.itemView as LinearLayout).childCount == 5)
    }

    @Test
    fun failedFixShowsPositioningErrorAndRetryLoadsWeather() {
        device(null)
        locate(null)
        val (activity, fragment) = home()
        // Waits only until the error view exists in the tree. Idling afterwards lets the toast and
        // permission request go out.
        TestServer.waitUntil { fragment.requireView().findViewById<View>(R.id.tv_error) != null }
        ShadowLooper.idleMainLooper()

        assertEquals("定位失败请重新定位", ShadowToast.getTextOfLatestToast())
        // The shadow activity keeps the last permission request, which must include fine location.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        // The geocoder answer is changed before the retry click, so the new fix names Beijing.
        device("北京市", "海淀区")
        fragment.requireView().findViewById<View>(R.id.tv_error).performClick()
        TestServer.waitUntil(20_000) { fragment.shown() }
        // Here the weather is matched under the district 海淀, while the saved entry is the city
        // 北京市.
        assertEquals(Weather.day("海淀", LocalDate.now()).text, fragment.binding.currentWeather!!.weather)
        assertTrue("北京市" in savedCities())
    }

    /** The ring's label is the quality's first two characters, centred on the ring whatever the quality's length. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aqiLabelIsCentredInTheRing() {
        // A 240×240 ring with a 16sp font attribute. Only the aqi block of the model is filled
        // from the JSON.
        val ring = RingProgressView(app, Robolectric.buildAttributeSet().addAttribute(R.attr.fontSize, "16sp").build())
        ring.layout(0, 0, 240, 240)
        ring.setData(Gson().fromJson("""{"aqi":{"aqi":"120","quality":"轻度污染"}}""", WeatherModel.Result::class.java))
        // Advances the main looper 3 s so delayed work from setData runs before drawing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val drawn = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).also { ring.draw(Canvas(it)) }
        // Collects every x column holding at least one mostly opaque pixel with red under 0x80,
        // which are the dark label pixels.
        val text = (0 until 240).filter { x -> (0 until 240).any { y -> drawn.getPixel(x, y).let { Color.alpha(it) > 0x80 && Color.red(it) < 0x80 } } } // #333333
        assertTrue(text.isNotEmpty())
        // The midpoint of the first and last dark columns must be within 3 px of 120. For example,
        // text spanning 100–140 gives 120.
        assertEquals(120.0, (text.first() + text.last()) / 2.0, 3.0)
    }

    @Test
    fun chosenCityWinsOverLocation() {
        device(null)
        locate(null)
        val (_, fragment) = home()
        // A city chosen through the "select_city" channel event, given before any device fix.
        sendEvent(CityModel("杭州", ""), "select_city")
        TestServer.waitUntil(20_000) { fragment.shown() }
        assertEquals(Weather.day("杭州", LocalDate.now()).text, fragment.binding.currentWeather!!.weather)

        // the device fix comes later: the chosen city stays
        device("深圳市", "南山区")
        locate("深圳市")
        // Gives the late fix time to reach the fragment, then runs its posted work before checking
        // that it was ignored.
        Thread.sleep(2000)
        ShadowLooper.idleMainLooper()
        assertEquals("杭州", fragment.previousCity!!.city)
        // Only the chosen city is saved. The later located city is neither shown nor stored.
        assertEquals(listOf("杭州"), savedCities())
    }
}

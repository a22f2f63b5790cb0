package com.fensazo.weatherforecast.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bzd.tq.lx.R
import com.drake.channel.receiveEvent
import com.fensazo.weatherforecast.TestServer
import com.fensazo.weatherforecast.db.CityModel
import com.fensazo.weatherforecast.utils.getDB
import com.fensazo.weatherforecast.utils.initArea
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.server.Jisu
import java.util.concurrent.TimeUnit

/** The saved-city list and the area search against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CityActivityTest {

    @Before
    fun setUp() {
        TestServer.start()
        // past the 500 ms click throttle of the bound toolbar views
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun saved(): List<CityModel> = runBlocking { withContext(Dispatchers.IO) { getDB().city().loadAll() } }

    private fun save(vararg names: String) = runBlocking {
        names.forEach { getDB().city().insert(CityModel("晴", "20", "25", "15", 0, it, "优", "")) }
    }

    /** Lays the list out and returns the row at [position]. */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun list(activity: CityActivity) = activity.findViewById<RecyclerView>(R.id.rv_city)

    /** Hands CityActivity the search screen's answer for [area], as Android does on return. */
    private fun pick(activity: CityActivity, area: String) {
        activity.findViewById<View>(R.id.iv_add).performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent,
            android.app.Activity.RESULT_OK, Intent().putExtra("select_area", area))
    }

    @Test
    fun hotCityPickedFromSearchIsSavedListedAndAnnounced() {
        val city = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        city.initArea() // as home does on start: the area table from other.area.names
        TestServer.waitUntil { runBlocking { getDB().area().loadByArea("杭州") }.isNotEmpty() }
        val banner = mutableListOf<CityModel>()
        city.receiveEvent<CityModel>("updateBanner") { banner += it }
        city.findViewById<View>(R.id.iv_add).performClick()
        val started = shadowOf(city).nextStartedActivityForResult
        assertEquals(310, started.requestCode)
        assertEquals(started.intent, shadowOf(city).nextStartedActivity) // the same start, from the plain queue

        val search = Robolectric.buildActivity(SearchCityActivity::class.java, started.intent).setup().get()
        val hot = search.findViewById<RecyclerView>(R.id.rv_hot)
        hot.row(3).performClick() // 杭州
        assertEquals("杭州", search.findViewById<EditText>(R.id.et_area).text.toString())
        assertEquals(View.GONE, search.findViewById<View>(R.id.title_hotCity).visibility)
        val areas = search.findViewById<RecyclerView>(R.id.rv_area)
        TestServer.waitUntil { areas.adapter!!.itemCount > 0 }
        assertEquals(View.VISIBLE, areas.visibility)
        val row = areas.row(0)
        assertEquals("杭州", (row as android.view.ViewGroup).getChildAt(0).let { it as TextView }.text.toString())
        row.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(search.isFinishing)
        assertTrue(shadowOf(city).nextStartedActivity == null) // no second home on top of the list

        shadowOf(city).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        TestServer.waitUntil { list(city).adapter!!.itemCount == 1 && banner.isNotEmpty() }
        val expected = Jisu.weather("杭州")
        assertEquals(listOf("杭州"), saved().map { it.city })
        assertEquals("${expected["temphigh"]}/${expected["templow"]}℃", saved()[0].tempDiff)
        val text = (list(city).row(0) as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals("杭州", text.text.toString())
        assertEquals("杭州", banner.single().city)
    }

    @Test
    fun deleteAfterConfirmRemovesTheCity() {
        save("杭州", "北京")
        val city = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        TestServer.waitUntil { list(city).adapter!!.itemCount == 2 }
        list(city).row(0).findViewById<View>(R.id.iv_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.waitUntil { list(city).adapter!!.itemCount == 1 }
        assertEquals(listOf("北京"), saved().map { it.city })
    }

    @Test
    fun tappingACityClosesTheListAndSelectsIt() {
        save("北京")
        val city = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        val selected = mutableListOf<Any>()
        city.receiveEvent<Any>("select_city") { selected += it }
        TestServer.waitUntil { list(city).adapter!!.itemCount == 1 }
        list(city).row(0).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(city.isFinishing)
        assertEquals("北京", (selected.single() as CityModel).city)
    }

    @Test
    fun theFortyFirstCityIsRefused() {
        save(*Array(40) { "城$it" })
        val city = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        pick(city, "杭州")
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("城市数目达到最大值", ShadowToast.getTextOfLatestToast())
        assertEquals(40, saved().size)
    }

    @Test
    fun aSavedCityIsNotAddedTwice() {
        save("杭州")
        val city = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        pick(city, "杭州")
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已添加该城市", ShadowToast.getTextOfLatestToast())
        assertEquals(1, saved().size)
    }

    @Test
    fun cancelClosesTheSearch() {
        val search = Robolectric.buildActivity(SearchCityActivity::class.java).setup().get()
        search.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(search.isFinishing)
    }
}

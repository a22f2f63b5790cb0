/*
 * Robolectric tests that check two server-backed screens against TestServer: the welfare screen's
 * points total and daily reward log, and the wallpaper list's page-by-page loading. Each test
 * starts the server, builds the screen and then blocks in waitUntil until the bound data has
 * arrived, because the requests finish off the main thread. texts() flattens what a user can
 * actually read in a view tree, so the welfare check covers rendering as well as the models.
 */
package com.fensazo.weatherforecast.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bzd.tq.lx.R
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.fensazo.weatherforecast.TestServer
import com.fensazo.weatherforecast.model.IntegralLog
import com.fensazo.weatherforecast.model.WallpaperModel
import com.fensazo.weatherforecast.ui.activity.WelfareActivity
import com.fensazo.weatherforecast.ui.fragment.WallpaperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WelfareWallpaperTest {
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    @Test
    fun pointsAndDailyRewardLogShowTheServersValues() {
        TestServer.start()
        val activity = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        val log = activity.requireViewById<RecyclerView>(R.id.rv_dayReward)
        // Waits for both the points binding and at least one log row, because the two may arrive
        // in either order.
        TestServer.waitUntil { activity.binding.integral != null && log.bindingAdapter.modelCount > 0 }
        ShadowLooper.idleMainLooper()
        // the server counts 1000 points for each day the device was seen: today
        assertEquals(1000, activity.binding.integral!!.integral)
        val today = LocalDate.now().toString()
        val row = log.bindingAdapter.getModel<IntegralLog>(0)
        // isValid is turned into text so that the day, the amount and the flag compare as a single
        // list.
        assertEquals(listOf(today, "1000", "true"), listOf(row.whichDay, row.integralNum, "${row.isValid}"))
        // Checks the visible texts as well as the models, so a binding that leaves a field empty
        // or hidden fails here.
        assertTrue(texts(activity.window.decorView).containsAll(listOf("1000", "0.1", today, "+1000")))
    }

    @Test
    fun wallpapersLoadPageByPageFromTheFirst() {
        TestServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = WallpaperFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_wallpaper)
        // The first page must hold exactly 50 wallpapers, with ids counting up from wp0.
        TestServer.waitUntil { list.bindingAdapter.modelCount == 50 }
        assertEquals("wp0", list.bindingAdapter.getModel<WallpaperModel.Res.Vertical>(0).id)
        ShadowLooper.idleMainLooper()
        // Idling first lets the list lay out so that position 0 has a view holder. Tapping it must
        // open a dialog.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val pager = activity.requireViewById<PageRefreshLayout>(R.id.pager)
        // onLoadMore is called directly instead of scrolling. The second page must append 50 more
        // starting at wp50, and the fragment's imgList must grow in step, with each origin URL
        // ending in that id's image path.
        pager.onLoadMore(pager)
        TestServer.waitUntil { list.bindingAdapter.modelCount == 100 }
        assertEquals("wp50", list.bindingAdapter.getModel<WallpaperModel.Res.Vertical>(50).id)
        assertEquals(100, fragment.imgList.size)
        assertTrue(fragment.imgList[50].originUrl!!.endsWith("/img/wp50.png"))
    }
}

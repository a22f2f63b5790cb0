/*
 * Robolectric tests of TungShingFragment in a FragmentActivity. A date is chosen through the
 * header's picker dialog or by moving the calendar. waitForAlmanac then polls the whole view tree
 * until the texts hold the lunar date and the 宜 and 忌 lists that com.nlf.calendar computes for
 * that day. The header text and the calendar's selected day are read through the getters below.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bzd.tq.lx.R
import com.drake.net.NetConfig
import com.fensazo.weatherforecast.TestServer
import com.haibin.calendarview.CalendarView
import com.nlf.calendar.Solar
import com.zyyoona7.picker.DatePickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TungShingFragmentTest {
    private lateinit var fragment: TungShingFragment

    @Before
    fun openTab() {
        TestServer.start()
        // The fragment's requests go to this host, set before the fragment is created.
        NetConfig.host = "https://api.jisuapi.com/"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = TungShingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Unlike a visibility-aware walk, this collects the texts of every TextView, hidden ones
     * included.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The screen shows the almanac of that day: lunar date, 宜 and 忌 as the stand-in server computes them. */
    private fun waitForAlmanac(year: Int, month: Int, day: Int) {
        // The expected texts come from the same lunar library. For example, a lunar day 初一 in 正
        // month must end some text with "正月初一". Each of the Yi and Ji lists joined with single
        // spaces must equal one whole text.
        val lunar = Solar.fromYmd(year, month, day).lunar
        TestServer.waitUntil(60_000) {
            texts(fragment.requireView()).let {
                it.any { t -> t.endsWith("${lunar.monthInChinese}月${lunar.dayInChinese}") } &&
                    lunar.dayYi.joinToString(" ") in it && lunar.dayJi.joinToString(" ") in it
            }
        }
    }

    private val header get() = fragment.requireView().findViewById<TextView>(R.id.tv_date)!!.text.toString()
    private val calendar get() = fragment.requireView().findViewById<CalendarView>(R.id.calendar)!!

    @Test
    fun pickedDateShowsItsAlmanacAndMovesCalendarAndHeader() {
        // Calendar.MONTH counts from 0, hence the +1.
        val today = Calendar.getInstance()
        waitForAlmanac(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))

        fragment.requireView().findViewById<View>(R.id.tv_date)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val picker = dialog.findViewById<DatePickerView>(R.id.datePickerView)!!
        val wheels = (0 until picker.childCount).map { picker.getChildAt(it) }.filterIsInstance<NumberPicker>()
        // The wheels are taken in child order as year, month and day.
        wheels[0].value = 2024; wheels[1].value = 2; wheels[2].value = 10
        dialog.findViewById<View>(R.id.btn_sure)!!.performClick()

        assertEquals(false, dialog.isShowing)
        assertEquals("2024 年 2 月", header)
        // The selected day prints without zero padding.
        assertEquals("2024-2-10", calendar.selected.toString())
        waitForAlmanac(2024, 2, 10)
        // 2024-02-10 is a Saturday in a Dragon year, so some text starts "周六 " and ends "【龙】".
        assertTrue(texts(fragment.requireView()).any { it.startsWith("周六 ") && it.endsWith("【龙】") })
    }

    @Test
    fun monthSwipeUpdatesHeaderAndLoadsThatMonthsDay() {
        calendar.scrollToCalendar(2025, 6, 15)
        waitForAlmanac(2025, 6, 15)
        // Moving to the next month must update the header and load that month's first day.
        calendar.scrollToNext()
        assertEquals("2025 年 7 月", header)
        waitForAlmanac(2025, 7, 1)
    }
}

/*
 * Robolectric tests of the library utilities: UnitUtils.greaterThanCurDate against a clock pinned
 * by the default time zone, isNumber and percent on a null string and on a fraction, and the
 * default text size of NoPaddingTextView.
 */
package com.fensazo.library

import android.app.Application
import com.fensazo.library.utils.UnitUtils
import com.fensazo.library.utils.isNumber
import com.fensazo.library.utils.percent
import com.fensazo.library.widget.NoPaddingTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xhdpi")
class LibraryTest {
    /** With the clock at 06:00, today 12:30 is still to come and 05:30 is past. */
    @Test
    fun dateStringsCompareWithNowOnA24HourClock() {
        val saved = TimeZone.getDefault()
        val now = System.currentTimeMillis()
        // An offset of 6 h minus the time elapsed since the epoch day began makes now read 06:00
        // locally; with now at 15:00 UTC the offset is −9 h, and 15:00 − 9 h is 06:00.
        TimeZone.setDefault(SimpleTimeZone((6L * UnitUtils.HOUR - now % UnitUtils.DAY).toInt(), "six o'clock"))
        try {
            val today = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(Date(now))
            assertTrue(UnitUtils.greaterThanCurDate("$today 12:30:00"))
            assertFalse(UnitUtils.greaterThanCurDate("$today 05:30:00"))
        } finally {
            // The default zone is JVM-wide, so it is put back even when an assertion fails.
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun nullIsNoNumber() {
        val none: String? = null
        assertFalse(none.isNumber)
        assertEquals("", none.percent(true))
        assertEquals("12.34%", "0.1234".percent(true))
    }

    /** Made without the textSize attribute: 12dp, 24 px at xhdpi. */
    @Test
    fun noPaddingTextDefaultsTo12dp() {
        assertEquals(24f, NoPaddingTextView(RuntimeEnvironment.getApplication()).textSize, 0f)
    }
}

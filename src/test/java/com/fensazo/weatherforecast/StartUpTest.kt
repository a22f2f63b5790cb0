/*
 * Drives the real start path under Robolectric. On a first run the splash shows AgreementFragment:
 * agreeing sets AppModel.isAgree and goes on to LoginActivity, and refusing finishes with no next
 * screen. An agreed, logged-in user reaches MainActivity instead. The main looper is run by hand
 * and its clock moved forward, because the splash may start its next screen from posted or delayed
 * work.
 */
package com.fensazo.weatherforecast

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import com.bzd.tq.lx.R
import com.fensazo.weatherforecast.model.AppModel
import com.fensazo.weatherforecast.ui.activity.LoginActivity
import com.fensazo.weatherforecast.ui.activity.MainActivity
import com.fensazo.weatherforecast.ui.activity.SplashActivity
import com.fensazo.weatherforecast.ui.fragment.AgreementFragment
import com.fensazo.weatherforecast.ui.fragment.MainFragment
import com.fensazo.weatherforecast.ui.fragment.MineFragment
import com.fensazo.weatherforecast.ui.fragment.PeripheryFragment
import com.fensazo.weatherforecast.ui.fragment.TungShingFragment
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app started as a phone starts it: the manifest's App, then SplashActivity. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @Before
    fun firstRun() {
        TestServer.start()
        // AppModel is a process-wide object: it keeps the preferences of the first test's app.
        AppModel.isAgree = false
    }

    /** Runs the main looper, its clock included, until [get] gives a value. */
    private fun <T> waitFor(get: () -> T?): T {
        // 300 rounds of 100 ms move the looper clock up to 30 s. Each round also sleeps 10 ms of
        // real time, so work on other threads can post back.
        repeat(300) {
            get()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * setup runs create, start and resume plus a first layout, so the agreement dialog is already
     * added when this returns.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun agreement(splash: SplashActivity) =
        splash.supportFragmentManager.findFragmentByTag("agreement") as AgreementFragment

    @Test
    fun firstRunShowsAgreementAndAgreeingLeadsToLogin() {
        val splash = splash()
        val agreement = agreement(splash)
        assertTrue(agreement.dialog!!.isShowing)

        // The click goes through the dialog's own view, just as a tap on its agree button would.
        agreement.dialog!!.findViewById<View>(R.id.sa_agree)!!.performClick()

        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(AppModel.isAgree)
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusingTheAgreementClosesTheApp() {
        val splash = splash()
        agreement(splash).dialog!!.findViewById<View>(R.id.sa_disagree)!!.performClick()
        // idle runs only what is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(splash.isFinishing)
        assertFalse(AppModel.isAgree)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun loggedInReachesTheMainShellItsTabsAndBackTwiceExits() {
        AppModel.isAgree = true
        // Both flags are set before the splash is built, so it sees an agreed, logged-in user from
        // its first step.
        PrefsManager.getInstance().putBoolean("login", true)
        val splash = splash()
        val next: Intent = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // MainActivity is built with the intent the splash sent, as the system would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs: Map<Int, Class<*>> = mapOf(
            R.id.rb_home to MainFragment::class.java, R.id.rb_tung_shing to TungShingFragment::class.java,
            R.id.rb_periphery to PeripheryFragment::class.java, R.id.rb_mine to MineFragment::class.java
        )
        // Checking each tab's radio button must leave exactly its fragment visible; a tab fragment
        // that exists but is hidden does not count.
        for ((tab, fragment) in tabs) {
            main.findViewById<RadioButton>(tab).isChecked = true
            shadowOf(Looper.getMainLooper()).idle()
            val shown = main.supportFragmentManager.fragments.filter { it.javaClass in tabs.values && !it.isHidden }
            assertEquals(listOf(fragment), shown.map { it.javaClass })
        }

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press only warns with a toast and keeps the activity; a second press
        // right after finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }
}

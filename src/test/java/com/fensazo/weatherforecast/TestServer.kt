package com.fensazo.weatherforecast

import android.os.Looper
import com.fensazo.weatherforecast.model.AppModel
import com.fensazo.weatherforecast.ui.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import standin.server.StandInServer

/** Shared test helper: the stand-in server (started once per JVM) and a bounded wait that idles the main looper. */
object TestServer {
    /** Starts the stand-in server once and returns its base URL; the app's network stand-ins then send there. */
    fun start(): String = StandInServer.start()

    /** Idles the main looper until [done] holds; fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The screen the next start reaches: the splash of a user who agreed to the terms, run until it starts one. */
    fun nextStart(): String {
        AppModel.isAgree = true
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            repeat(300) {
                shadowOf(splash).nextStartedActivity?.let { return it.component!!.className }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            throw AssertionError("the splash started nothing")
        } finally {
            AppModel.isAgree = false // AppModel outlives the test's app: the next tests' App starts unagreed
        }
    }
}

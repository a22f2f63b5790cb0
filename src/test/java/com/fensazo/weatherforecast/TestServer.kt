package com.fensazo.weatherforecast

import org.robolectric.shadows.ShadowLooper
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
}

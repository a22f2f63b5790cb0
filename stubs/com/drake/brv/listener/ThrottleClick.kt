// Stand-in for drake BRV (com.drake.brv), which no registry here serves: a click listener that ignores
// taps coming sooner than [period] ms after the last one it handled.
package com.drake.brv.listener

import android.os.SystemClock
import android.view.View

fun View.throttleClick(period: Long = 500, block: View.() -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= period) {
            last = now
            it.block()
        }
    }
}

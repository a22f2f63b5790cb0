/*
 * Runs a click block only when more than the interval has passed since the last accepted click;
 * each throttleClick call gives the view its own listener and timer.
 */
package com.fensazo.library.utils

import android.view.View
import java.util.concurrent.TimeUnit

class ThrottleClickListener(
    private val interval: Long = 500,
    private val unit: TimeUnit = TimeUnit.MILLISECONDS,
    private var block: View.() -> Unit
) :
    View.OnClickListener {

    private var lastTime: Long = 0

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // With 500 ms, a click 300 ms after an accepted one is dropped and a click 600 ms after it
        // runs; lastTime starting at 0 lets the first click through.
        if (currentTimeMillis - lastTime > unit.toMillis(interval)) {
            lastTime = currentTimeMillis
            block(v)
        }
    }
}
/**
 * 点击事件的响应时间间隔
 */
fun View.throttleClick(interval: Long = 500, unit: TimeUnit = TimeUnit.MILLISECONDS, click: View.() -> Unit) {
    setOnClickListener(ThrottleClickListener(interval, unit, click))
}

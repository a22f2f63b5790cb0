// Stand-in for drake Net (com.drake.net), which no registry here serves: a timer that calls its
// subscribers on the main thread every period, the first time one period after start().
package com.drake.net.time

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class Interval(private val period: Long, private val unit: TimeUnit) {
    private val subscribers = mutableListOf<(Long) -> Unit>()
    private val scope = MainScope()
    private var job: Job? = null

    /** [block] gets the number of the tick, counted from 0. */
    fun subscribe(block: (Long) -> Unit): Interval {
        subscribers += block
        return this
    }

    /** Starts counting anew; does nothing while already running. */
    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            var count = 0L
            while (true) {
                delay(unit.toMillis(period))
                subscribers.toList().forEach { it(count) }
                count++
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}

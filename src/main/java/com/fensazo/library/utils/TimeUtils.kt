package com.fensazo.library.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 倒计时
 */
fun countDown(time: Long, delay: Long = 1000): Flow<Long> = flow<Long> {
    (time downTo 0).forEach() {
        // Each value waits first, so countDown(3) emits 3, 2, 1, 0 over four seconds with the
        // default delay.
        delay(delay)
        emit(it)
    }
}

/**
 * 在非 UI 线程运行, 延迟 [time] 毫秒后执行
 */
fun delayed(time: Long, block: () -> Unit) {
    CoroutineScope(Dispatchers.Default).launch {
        delay(time)
        // block runs on a Default dispatcher thread, not the UI thread.
        block()
    }
}

/**
 * Runs [block] on the main thread after this many milliseconds, so it may touch views (its own
 * JVM name: delayed(Long, block) above has the same signature).
 */
@JvmName("delayedOnMain")
fun Long.delayed(block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, this)
}

fun getCurrentTime(): String {
    val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
    return sdf.format(Date())
}

/**
 * Returns 0 when time is null or does not match the pattern.
 */
fun getTimeMillis(time: String?): Long {
    val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
    try {
        val date = sdf.parse(time)
        return date.time
    } catch (e: Exception) {
        Log.d("日志", ".71: 出错了")
        e.printStackTrace()
        return 0
    }
}

/**
 * 时间差相差几小时 (结果:几)
 */
fun longToHour(seconds: Long): Long {
    // Integer division: 7265 seconds gives 2 hours, and longToMin gives the 65 seconds left.
    return seconds / (3600)
}

/**
 * 时间差相差几小时后,剩余秒数
 */
fun longToMin(seconds: Long): Long {
    return seconds % (3600)
}

/**
 * 时间差 (分钟数)
 */
infix fun String.minuteDiff(endTime: String): Long {
    /**
     * 小时 ( / 1000 * 60 * 60)
     * 分钟 ( / 1000 * 60)
     * 天  ( / 1000 * 60 * 60 * 24)
     */

    val diff = getTimeMillis(endTime) - getTimeMillis(this)
    // Whole minutes: a 150-minute difference gives 150.
    return diff / UnitUtils.MIN
}

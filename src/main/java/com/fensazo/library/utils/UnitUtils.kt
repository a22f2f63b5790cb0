package com.fensazo.library.utils

import androidx.annotation.IntDef
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time constants are in milliseconds (HOUR 3,600,000, DAY 86,400,000) and memory constants are in
 * bytes; GB is 1,073,741,824, which still fits in Int.
 */
object UnitUtils {
    /**
     * 秒
     */
    const val SEC = 1000
    /**
     * 分
     */
    const val MIN = 60000
    /**
     * 常用于计时的时间单位
     */
    @IntDef(value = [MSEC, SEC, MIN, HOUR, DAY])
    @Retention(AnnotationRetention.SOURCE)
    annotation class Time

    /**
     * 毫秒
     */
    const val MSEC = 1
    /**
     * 小时
     */
    const val HOUR = MIN * 60
    /**
     * 天
     */
    const val DAY = HOUR * 24
    /**
     * 常用的数字单位
     */
    @IntDef(value = [BYTE, KB, MB, GB])
    @Retention(AnnotationRetention.SOURCE)
    annotation class Memory

    /**
     * 字节
     */
    const val BYTE = 1
    /**
     * 千字节
     */
    const val KB = 1024
    /**
     * 兆字节
     */
    const val MB = KB * 1024
    /**
     * GB
     */
    const val GB = MB * 1024
    fun formatDate(millis: Long, format: String = "yyyy-MM-dd"): String {
        val date = Date(millis)
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        return sdf.format(date)
    }

    /**
     * Null or empty input gives ""; a non-numeric string throws NumberFormatException from toLong.
     */
    fun formatDate(millis: String?, format: String = "yyyy-MM-dd"): String {
        if (millis.isNullOrEmpty()) return ""
        val date = Date(millis.toLong())
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        return sdf.format(date)
    }

    /**
     * 当前时间小于给定时间
     */
    fun greaterThanCurDate(dateStr: String): Boolean {
        val curMill = System.currentTimeMillis()
        val format = "yyyy.MM.dd HH:mm:ss"
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        // A parse failure returns false, so unparsable input counts as not later than now.
        return try {
            val date = sdf.parse(dateStr)
            date?.let {
                curMill < date.time
            } ?: throw NullPointerException()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun toKM(distance: Float): String {
        // 1500 gives "1.5km"; 999.9 gives "999m" because toInt truncates.
        return if (distance >= 1000) {
            DecimalFormat("#.##").format(distance / 1000.0) + "km"
        } else {
            distance.toInt().toString() + "m"
        }
    }

}

/*
 * Holds millisecond time constants and byte-size constants checked against the Time and Memory
 * annotations, plus formatters for dates, distances, percents and two-decimal numbers. Density
 * helpers read metrics from getApp(), so they need no Context. Most formatters return "" or "0.00"
 * for null or unparseable input instead of throwing.
 */
package com.fensazo.library.utils

import android.app.Activity
import android.util.DisplayMetrics
import androidx.annotation.IntDef
import com.fensazo.library.getApp
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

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
        // Renders in the device time zone; Locale.CHINA governs any month or weekday names in the
        // pattern.
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        return sdf.format(date)
    }

    fun formatDate(millis: String?, format: String = "yyyy-MM-dd"): String {
        if (millis.isNullOrEmpty()) return ""
        // millis must be digits only: toLong throws NumberFormatException, which is not caught
        // here.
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
        return try {
            val date = sdf.parse(dateStr)
            // A parse failure, or a null date turned into NullPointerException, is caught and
            // gives false.
            date?.let {
                curMill < date.time
            } ?: throw NullPointerException()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun toKM(distance: Float): String {
        return if (distance >= 1000) {
            // At most two decimals, rounded half-even, with trailing zeros dropped: 1234.5 gives
            // "1.23km" and 2000 gives "2km".
            DecimalFormat("#.##").format(distance / 1000.0) + "km"
        } else {
            // Below 1000 the fraction is truncated: 999.9 gives "999m".
            distance.toInt().toString() + "m"
        }
    }

}

/**
 *获得屏幕高度
 */
val Activity.height: Int
    get() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

/**
 *获得屏幕宽度
 */
val Activity.width: Int
    get() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }

/**
 * Multiplies by density and truncates without rounding: 3 dp at density 2.75 is 8.25, giving 8.
 */
fun Float.px() = (this * getApp().resources.displayMetrics.density).toInt()

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun Int.px() = (this * getApp().resources.displayMetrics.density).toInt()

/**
 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
 */
fun Float.sp2px() = (this * getApp().resources.displayMetrics.scaledDensity).toInt()

/**
 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
 */
fun Int.sp2px() = (this * getApp().resources.displayMetrics.scaledDensity).toInt()

fun Float.sp() = this / getApp().resources.displayMetrics.scaledDensity

fun Int.sp() = this / getApp().resources.displayMetrics.scaledDensity

fun Float.dp() = this / getApp().resources.displayMetrics.density

fun Int.dp() = this / getApp().resources.displayMetrics.density

fun dimen(resource: Int) = getApp().resources.getDimensionPixelSize(resource)

/**
 * isDouble matches an optional sign followed by any digits and dots, so "", "-" and "1.2.3" all
 * pass; a lone "." is excluded here. isInteger allows only a sign and digits.
 */
val String?.isNumber get() = if (this == ".") false else isDouble || isInteger

/**
 * 判断是否是 "double" 类型的字符串
 */
val String?.isDouble get() = this != null && Pattern.compile("^[-\\+]?[.\\d]*$").matcher(this).matches()

/**
 * 判断是否是 "integer" 类型的字符串
 */
val String?.isInteger get() = this != null && Pattern.compile("^[-\\+]?[\\d]*$").matcher(this).matches()

/**
 * 格式化为两位小数
 * roundingMode 为舍入方式 默认 RoundingMode.UP
 */
fun Double?.format(roundingMode: RoundingMode = RoundingMode.UP): String {
    val nf = NumberFormat.getInstance()
    nf.minimumFractionDigits = 2
    nf.maximumFractionDigits = 2
    // Separators follow the default locale. UP rounds away from zero at the third decimal: 1.231
    // gives "1.24", and null formats as "0.00".
    nf.roundingMode = roundingMode
    return nf.format(this ?: 0.0)
}

fun Long?.format(roundingMode: RoundingMode = RoundingMode.UP): String {
    val nf = NumberFormat.getInstance()
    nf.minimumFractionDigits = 2
    nf.maximumFractionDigits = 2
    nf.roundingMode = roundingMode
    // The value is read as hundredths: 12345 gives "123.45".
    return nf.format((this ?: 0) / 100.0)
}

fun String?.format(roundingMode: RoundingMode = RoundingMode.UP): String {
    if (this.isNullOrEmpty()) return "0.00"
    // Text with a comma or yen sign is taken as already formatted and returned unchanged;
    // otherwise "12.3" gives "12.30".
    if (contains(",") || contains("¥")) return this
    val nf = NumberFormat.getInstance()
    nf.minimumFractionDigits = 2
    nf.maximumFractionDigits = 2
    nf.roundingMode = roundingMode
    try {
        return nf.format(this.toDouble())
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        return "0.00"
    }
}

/**
 * setScale pads or rounds to two decimals, and toPlainString avoids exponent form and grouping:
 * 1234.561 gives "1234.57".
 */
fun BigDecimal.format(roundingMode: RoundingMode = RoundingMode.UP): String =
    setScale(2, roundingMode).toPlainString()


/**
 * 保留两位小数
 */
fun Double.m2(): String {
    // "#.00" writes no leading zero, so 0.5 becomes ".50" and is prefixed to "0.50", while zero
    // becomes ".00" and returns "0"; rounding is DecimalFormat's half-even.
    val formatted = DecimalFormat("#.00").format(this)
    return when {
        formatted == ".00" -> "0"
        formatted.substring(0, 1) == "." -> "0$formatted"
        else -> formatted
    }
}

/**
 * 保留两位小数
 */
fun Float.m2(): String {
    val formatted = DecimalFormat("#.00").format(this)
    return when {
        formatted == ".00" -> "0"
        formatted.substring(0, 1) == "." -> "0$formatted"
        else -> formatted
    }
}

fun Double.percent(fraction: Boolean, decimalCount: Int = 2): String {
    // The percent format multiplies by 100: 0.1234 gives "12.34%" with fraction true and 2
    // decimals, or uses the instance's own digit count, "12%", when fraction is false.
    val percent: NumberFormat = NumberFormat.getPercentInstance()
    if (fraction) {
        percent.maximumFractionDigits = decimalCount
        percent.minimumFractionDigits = decimalCount
    }
    return try {
        percent.format(this)
    } catch (e: Exception) {
        ""
    }
}

fun String?.percent(fraction: Boolean, decimalCount: Int = 2): String {
    if (!isNumber) return ""
    val percent: NumberFormat = NumberFormat.getPercentInstance()
    if (fraction) {
        percent.maximumFractionDigits = decimalCount
        percent.minimumFractionDigits = decimalCount
    }
    return try {
        percent.format(this!!.toDouble())
    } catch (e: Exception) {
        ""
    }
}

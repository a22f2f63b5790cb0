/*
 * Extension functions on Context that read the display width and convert between dp, sp and px
 * with the resources' density or scaledDensity. Every conversion adds 0.5f, so truncating a
 * non-negative Float result to Int rounds it to the nearest whole value.
 */
package com.fensazo.library.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * 获取屏幕宽度
 */
fun Context.getScreenWidth(): Int {
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screen = Point()
    wm.defaultDisplay.getSize(screen)
    return screen.x
}

/**
 * dp转px
 */
fun Context.dp2px(dp: Int): Float {
    // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0.
    return dp * resources.displayMetrics.density + 0.5f
}

fun Context.dp2pxF(dp: Float): Float {
    return dp * resources.displayMetrics.density + 0.5f
}

/**
 * px转dp
 */
fun Context.px2dp(px: Int): Float {
    return px / resources.displayMetrics.density + 0.5f
}

fun Context.px2dpF(px: Float): Float {
    return px / resources.displayMetrics.density + 0.5f
}

/**
 * sp转px
 */
fun Context.sp2px(sp: Int): Float {
    return sp * resources.displayMetrics.scaledDensity + 0.5f
}

fun Context.sp2pxF(sp: Float): Float {
    return sp * resources.displayMetrics.scaledDensity + 0.5f
}

/**
 * px转sp
 */
fun Context.px2sp(px: Int): Float {
    return px / resources.displayMetrics.scaledDensity + 0.5f
}

fun Context.px2spF(px: Float): Float {
    return px / resources.displayMetrics.scaledDensity + 0.5f
}

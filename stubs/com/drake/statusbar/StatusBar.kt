// Stand-in for drake StatusBar (com.drake.statusbar), which no registry here serves: a transparent status
// bar the content is drawn under, dark or light status-bar icons, the bar's colour, and room for the bar
// above a view; through the platform window flags.
@file:Suppress("DEPRECATION")

package com.drake.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/** Transparent status bar over the content; [view] (e.g. a toolbar) is moved below the bar. */
fun Activity.immersive(view: View? = null) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
    view?.statusPadding()
}

/** [immersive] with dark icons when [darkMode]. */
fun Activity.immersiveDark(view: View? = null, darkMode: Boolean = true) {
    immersive(view)
    darkMode(darkMode)
}

/** Dark status-bar icons (for a light bar) or light ones. */
fun Activity.darkMode(darkMode: Boolean = true) {
    val flags = window.decorView.systemUiVisibility
    window.decorView.systemUiVisibility =
        if (darkMode) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

/** Colours the status bar with [colorRes] at opacity [alpha] (0 transparent .. 1 opaque). */
fun Activity.setStatusBarColorRes(@ColorRes colorRes: Int, alpha: Float = 1f) {
    window.statusBarColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(this, colorRes), (alpha * 255).toInt())
}

private fun View.statusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Adds the status bar's height to the top padding (and to a fixed height). */
fun View.statusPadding() {
    val height = statusBarHeight()
    layoutParams?.let { if (it.height > 0) it.height += height }
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
}

/** Adds the status bar's height to the top margin. */
fun View.statusMargin() {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin += statusBarHeight()
        layoutParams = it
    }
}

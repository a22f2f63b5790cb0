package com.fensazo.library.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.fensazo.library.utils.ThrottleClickListener
import com.fensazo.library.utils.px

/**
 * Binding adapters the binding classes call (facade DataBindingComponentKt).
 */

/**
 * true shows the view, false hides it and frees its space.
 */
fun View.setGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * A click listener that drops repeated clicks within 500 ms; null removes the listener.
 */
fun View.setPreventClickListener(listener: View.OnClickListener?) {
    if (listener == null) setOnClickListener(null)
    else setOnClickListener(ThrottleClickListener { listener.onClick(this) })
}

/**
 * The bindings pass 0 while their model is null: then the image is left as it is.
 */
fun ImageView.setImageRes(res: Int) {
    if (res != 0) setImageResource(res)
}

fun View.setBackgroundRes(res: Int) {
    if (res != 0) setBackgroundResource(res)
}

fun View.setActivatedBind(activated: Boolean) {
    isActivated = activated
}

/**
 * true adds the status bar height to the top margin, once, so the view sits below the status bar.
 */
fun View.setStatusMargin(margin: Boolean) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    if (!margin || getTag(com.bzd.tq.lx.R.id.status_margin_set) == true) return
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    params.topMargin += if (id > 0) resources.getDimensionPixelSize(id) else 0
    layoutParams = params
    setTag(com.bzd.tq.lx.R.id.status_margin_set, true)
}

/**
 * Loads an image address into the view; placeholder is shown while loading and on failure.
 */
fun ImageView.loadImg(url: String?, placeholder: Drawable?) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/**
 * As [loadImg], with the corners rounded by [corner] dp.
 */
fun ImageView.loadImgCorner(url: String?, placeholder: Drawable?, corner: Int) {
    Glide.with(this).load(url)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(corner.px().coerceAtLeast(1))))
        .placeholder(placeholder).error(placeholder).into(this)
}

/*
 * Disables swipe paging, so pages change only through code. Those changes always jump without
 * animation.
 */
package com.fensazo.library.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    /**
     * Returning false means the pager never takes a touch away from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch is consumed without calling super, so no drag or fling starts.
        return true
    }

    override fun setCurrentItem(item: Int) {
        // The one-argument call is forced to the non-smooth path.
        super.setCurrentItem(item, false)
    }
}

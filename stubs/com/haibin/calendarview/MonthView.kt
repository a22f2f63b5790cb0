// Stand-in for huanghaibin CalendarView's MonthView (com.haibin.calendarview), which no registry here
// serves: one month page of 6 x 7 day cells (weeks start on Sunday). Subclasses draw the cells through
// onDrawSelected / onDrawScheme / onDrawText with the paints and sizes below; a tap selects a day.
package com.haibin.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

abstract class MonthView(context: Context) : View(context) {
    protected val mCurMonthTextPaint = paint(16F, "#333333")
    protected val mCurMonthLunarTextPaint = paint(10F, "#999999")
    protected val mOtherMonthTextPaint = paint(16F, "#CBCBCB")
    protected val mOtherMonthLunarTextPaint = paint(10F, "#CBCBCB")
    protected val mCurDayTextPaint = paint(16F, "#cd4042")
    protected val mCurDayLunarTextPaint = paint(10F, "#cd4042")
    protected val mSelectTextPaint = paint(16F, "#333333")
    protected val mSelectedLunarTextPaint = paint(10F, "#999999")
    protected var mItemWidth = 0
    protected var mItemHeight = 0
    protected var mTextBaseLine = 0F

    private var calendarView: CalendarView? = null
    private var days: List<Calendar> = emptyList()

    /** Called once the page knows its month, before it is drawn; subclasses set up their paints here. */
    protected open fun onPreviewHook() {}

    /** Draws the selected cell's background; true when the scheme is to be drawn too. */
    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int)

    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)

    internal fun setSelectedColors(text: Int, lunar: Int) {
        mSelectTextPaint.color = text
        mSelectedLunarTextPaint.color = lunar
    }

    internal fun setup(view: CalendarView, year: Int, month: Int) {
        calendarView = view
        val c = java.util.Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        // Weeks always start on Sunday in this stub, while the library can start them on Monday or
        // Saturday through app:week_start_with.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1))
        days = List(42) {
            val y = c.get(java.util.Calendar.YEAR)
            val m = c.get(java.util.Calendar.MONTH) + 1
            Calendar(y, m, c.get(java.util.Calendar.DAY_OF_MONTH), y == year && m == month)
                .also { c.add(java.util.Calendar.DAY_OF_MONTH, 1) }
        }
        onPreviewHook()
    }

    override fun onDraw(canvas: Canvas) {
        mItemWidth = width / 7
        mItemHeight = height / 6
        val metrics = mCurMonthTextPaint.fontMetrics
        mTextBaseLine = mItemHeight / 2F - metrics.descent + (metrics.bottom - metrics.top) / 2F
        val selected = calendarView?.selected
        days.forEachIndexed { i, day ->
            val x = i % 7 * mItemWidth
            val y = i / 7 * mItemHeight
            val isSelected = day == selected
            // hasScheme is always false and onDrawScheme is never called in this stub, unlike the
            // library, which draws the scheme for days given one through setSchemeDate.
            if (isSelected) onDrawSelected(canvas, day, x, y, false)
            onDrawText(canvas, day, x, y, false, isSelected)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            val col = (event.x / mItemWidth).toInt().coerceIn(0, 6)
            val row = (event.y / mItemHeight).toInt().coerceIn(0, 5)
            days.getOrNull(row * 7 + col)?.let { calendarView?.select(it, true) }
        }
        return true
    }

    private fun paint(sp: Float, color: String) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
        this.color = Color.parseColor(color)
    }
}

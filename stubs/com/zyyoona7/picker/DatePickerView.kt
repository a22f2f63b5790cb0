// Stand-in for zyyoona7 WheelPicker's DatePickerView (com.zyyoona7.picker), which no registry here serves:
// three NumberPickers (year, month, day) with their labels, starting at today; months and days count from 1;
// years 1900-2099, the CalendarView stand-in's range.
package com.zyyoona7.picker

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

class DatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val today = Calendar.getInstance()
    private val year = picker(1900, 2099, today.get(Calendar.YEAR))
    private val yearLabel = label("年")
    private val month = picker(1, 12, today.get(Calendar.MONTH) + 1)
    private val monthLabel = label("月")
    private val day = picker(1, 31, today.get(Calendar.DAY_OF_MONTH))
    private val dayLabel = label("日")

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        year.setOnValueChangedListener { _, _, _ -> fitDays() }
        month.setOnValueChangedListener { _, _, _ -> fitDays() }
        fitDays()
    }

    val selectedYear: Int get() = year.value
    val selectedMonth: Int get() = month.value
    val selectedDay: Int get() = day.value

    /** Text size of the wheels, in dp when [isDp] else in px. */
    fun setTextSize(textSize: Float, isDp: Boolean) {
        val px = if (isDp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, resources.displayMetrics) else textSize
        if (Build.VERSION.SDK_INT >= 29) for (p in listOf(year, month, day)) p.textSize = px
    }

    /** Text size of the labels, in sp. */
    fun setLabelTextSize(textSize: Float) {
        for (l in listOf(yearLabel, monthLabel, dayLabel)) l.textSize = textSize
    }

    /** The day wheel ends at the chosen month's last day. */
    private fun fitDays() {
        val c = Calendar.getInstance().apply { clear(); set(year.value, month.value - 1, 1) }
        day.maxValue = c.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun picker(min: Int, max: Int, value: Int) = NumberPicker(context).also {
        it.minValue = min
        it.maxValue = max
        it.value = value
        it.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        addView(it)
    }

    private fun label(text: String) = TextView(context).also {
        it.text = text
        addView(it)
    }
}

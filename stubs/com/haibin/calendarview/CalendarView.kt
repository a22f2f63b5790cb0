// Stand-in for huanghaibin CalendarView (com.haibin.calendarview), which no registry here serves: a pager
// of month pages (1900-01 .. 2099-12), each an instance of the MonthView subclass named by the layout
// attribute app:month_view. Height: app:calendar_height per week row when not fixed by the layout.
// Scrolling to a month selects today there, else its first day; the listeners hear of both.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bzd.tq.lx.R

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar)
        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    private val today = java.util.Calendar.getInstance()
    private val monthViewClass: Class<*>
    private val rowHeight: Int
    private val selectedTextColor: Int
    private val selectedLunarTextColor: Int
    private var monthListener: OnMonthChangeListener? = null
    private var selectListener: OnCalendarSelectListener? = null

    /** The selected day. */
    var selected: Calendar = Calendar(curYear, curMonth, today.get(java.util.Calendar.DAY_OF_MONTH), true)
        private set

    /** The pager; its children are the MonthView pages. */
    val monthViewPager = ViewPager(context)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        // A missing app:month_view throws here, while the library falls back to its own default
        // month view.
        monthViewClass = Class.forName(requireNotNull(attributes.getString(R.styleable.CalendarView_month_view)) { "app:month_view not set" })
        rowHeight = attributes.getDimensionPixelSize(R.styleable.CalendarView_calendar_height,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56F, resources.displayMetrics).toInt())
        selectedTextColor = attributes.getColor(R.styleable.CalendarView_selected_text_color, Color.parseColor("#333333"))
        selectedLunarTextColor = attributes.getColor(R.styleable.CalendarView_selected_lunar_text_color, Color.parseColor("#999999"))
        attributes.recycle()
        monthViewPager.adapter = object : PagerAdapter() {
            override fun getCount() = (LAST_YEAR - FIRST_YEAR + 1) * 12
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = monthViewClass.getConstructor(Context::class.java).newInstance(context) as MonthView
                page.setSelectedColors(selectedTextColor, selectedLunarTextColor)
                page.setup(this@CalendarView, FIRST_YEAR + position / 12, position % 12 + 1)
                container.addView(page)
                return page
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        monthViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val year = FIRST_YEAR + position / 12
                val month = position % 12 + 1
                if (selected.year != year || selected.month != month) {
                    val day = if (year == curYear && month == curMonth) today.get(java.util.Calendar.DAY_OF_MONTH) else 1
                    select(Calendar(year, month, day, true), false)
                }
                monthListener?.onMonthChange(year, month)
            }
        })
        monthViewPager.currentItem = page(curYear, curMonth)
        addView(monthViewPager)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(rowHeight * 6, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, height)
    }

    /** Today's year. */
    val curYear: Int get() = today.get(java.util.Calendar.YEAR)

    /** Today's month, from 1. */
    val curMonth: Int get() = today.get(java.util.Calendar.MONTH) + 1

    fun setOnMonthChangeListener(listener: OnMonthChangeListener) {
        monthListener = listener
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener) {
        selectListener = listener
    }

    fun scrollToNext() {
        monthViewPager.currentItem = monthViewPager.currentItem + 1
    }

    fun scrollToPre() {
        monthViewPager.currentItem = monthViewPager.currentItem - 1
    }

    /** Shows and selects today. */
    fun scrollToCurrent() = scrollToCalendar(curYear, curMonth, today.get(java.util.Calendar.DAY_OF_MONTH))

    /** Shows and selects that day (month from 1). */
    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        if (year !in FIRST_YEAR..LAST_YEAR) {
            selectListener?.onCalendarOutOfRange(Calendar(year, month, day, true))
            return
        }
        select(Calendar(year, month, day, true), false)
        monthViewPager.setCurrentItem(page(year, month), false)
    }

    /** Redraws the month pages (after their data changed). */
    fun update() {
        for (i in 0 until monthViewPager.childCount) monthViewPager.getChildAt(i).invalidate()
    }

    internal fun select(calendar: Calendar, isClick: Boolean) {
        selected = calendar
        update()
        if (isClick && (calendar.year != FIRST_YEAR + monthViewPager.currentItem / 12 ||
                calendar.month != monthViewPager.currentItem % 12 + 1)) {
            monthViewPager.setCurrentItem(page(calendar.year, calendar.month), false)
        }
        selectListener?.onCalendarSelect(calendar, isClick)
    }

    private fun page(year: Int, month: Int) = (year - FIRST_YEAR) * 12 + month - 1

    private companion object {
        /**
         * The range is fixed here, unlike the library, where app:min_year, app:max_year and
         * setRange set it.
         */
        const val FIRST_YEAR = 1900
        const val LAST_YEAR = 2099
    }
}

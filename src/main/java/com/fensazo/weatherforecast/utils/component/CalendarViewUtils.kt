package com.fensazo.weatherforecast.utils.component

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

/**
 * Day selection (tap, month swipe or scroll to a date) as one lambda.
 */
fun CalendarView.onSelectListener(block: (calendar: Calendar, isClick: Boolean) -> Unit) {
    setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar) {}

        override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) = block(calendar, isClick)
    })
}

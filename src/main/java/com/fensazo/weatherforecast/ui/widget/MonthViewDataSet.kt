package com.fensazo.weatherforecast.ui.widget

import com.haibin.calendarview.CalendarView
import com.fensazo.weatherforecast.utils.ChinaWeatherGrab

/**
 * Hands the 40-day data to the month pages the calendar holds now and redraws them (pages made
 * later get it on the next month change).
 */
fun CalendarView.updateMonthViewDataSet(list: List<ChinaWeatherGrab.Weather40Data>) {
    for (i in 0 until monthViewPager.childCount) {
        (monthViewPager.getChildAt(i) as? TQWWeather40MonthView)?.let {
            it.weather40Data = list
            it.invalidate()
        }
    }
}

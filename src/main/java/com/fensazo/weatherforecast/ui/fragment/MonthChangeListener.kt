/*
 * On each calendar page change, writes the year and month into tv_calender and reapplies the
 * fragment's weather40Data to the newly shown month.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.ui.widget.updateMonthViewDataSet

class MonthChangeListener(
    private val calendarView: CalendarView,
    private val fragment: MainFragment,
) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(year: Int, month: Int) {
        // Values are used as passed, with no padding: month 3 shows as 3月, not 03月.
        fragment.view!!.findViewById<TextView>(R.id.tv_calender).text = "${year}年${month}月"
        calendarView.updateMonthViewDataSet(fragment.weather40Data)
    }

}

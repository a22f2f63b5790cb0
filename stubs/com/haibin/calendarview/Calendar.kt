// Stand-in for huanghaibin CalendarView (com.haibin.calendarview), which no registry here serves: one day
// of a month page; lunar date, solar term and festivals from the served cn.6tail:lunar.
package com.haibin.calendarview

import com.nlf.calendar.Solar

class Calendar internal constructor(val year: Int, val month: Int, val day: Int, val isCurrentMonth: Boolean) {
    private val solar = Solar.fromYmd(year, month, day)
    private val lunarDate = solar.lunar

    val isWeekend: Boolean = solar.week == 0 || solar.week == 6
    val isCurrentDay: Boolean = java.util.Calendar.getInstance().let {
        it.get(java.util.Calendar.YEAR) == year && it.get(java.util.Calendar.MONTH) + 1 == month &&
            it.get(java.util.Calendar.DAY_OF_MONTH) == day
    }
    val solarTerm: String = lunarDate.jieQi
    val gregorianFestival: String = solar.festivals.firstOrNull() ?: ""
    val traditionFestival: String = lunarDate.festivals.firstOrNull() ?: ""

    /** The text under the day: solar term, else festival, else the lunar day (the month's name on its first day). */
    val lunar: String = solarTerm.ifEmpty { gregorianFestival.ifEmpty { traditionFestival } }.ifEmpty {
        if (lunarDate.day == 1) lunarDate.monthInChinese + "月" else lunarDate.dayInChinese
    }

    override fun equals(other: Any?) = other is Calendar && other.year == year && other.month == month && other.day == day
    override fun hashCode() = (year * 12 + month) * 31 + day
    override fun toString() = "$year-$month-$day"
}

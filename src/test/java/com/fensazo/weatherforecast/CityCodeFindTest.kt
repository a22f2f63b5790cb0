/*
 * Checks find on tab-separated lines of a code, a name and two higher names: part of a name finds
 * its line's code, and no match or an empty name gives an empty string.
 */
package com.fensazo.weatherforecast

import com.fensazo.weatherforecast.model.find
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityCodeFindTest {
    private val lines = listOf(
        "101010100\t北京\t北京\t北京",
        "101010200\t海淀区\t北京\t北京",
        "101210101\t杭州市\t杭州\t浙江",
        "101210102\t萧山\t萧山\t杭州"
    )

    @Test
    fun findsDistrictCityAndProvinceCodes() {
        // 海淀 is only the start of the name 海淀区 and still finds that line.
        assertEquals("101010200", find(lines, "海淀", false, false))
        assertEquals("101210101", find(lines, "杭州", false, false))
        // a city lookup goes on to the first line naming the matched line's column 3
        assertEquals("101210101", find(lines, "萧山", true, false))
        assertEquals("", find(lines, "上海", false, false))
        assertEquals("", find(lines, "", false, false))
    }
}

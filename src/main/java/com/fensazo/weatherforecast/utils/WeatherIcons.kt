package com.fensazo.weatherforecast.utils

/**
 * Icon (a bitmap, as the 40-day calendar decodes it) of a CMA weather code: JISU's img, the digits of
 * China-weather's weathercode, the 40-day c1.
 */
fun getWeatherIco(code: Int): Int = ChinaWeatherGrab.weatherIcon(code)

/** Icon of a life index name (穿衣指数, 紫外线指数 …). */
fun getLifeIcon(iname: String): Int = ChinaWeatherGrab.lifeIcon(iname)

/** Badge background of an air quality level (优, 良, 轻度污染 …). */
fun getAirQualityBG(quality: String): Int = ChinaWeatherGrab.aqiBadge(quality)

/** The short weekday: "星期三" gives "周三". */
fun formatWeek(week: String): String = week.replace("星期", "周")

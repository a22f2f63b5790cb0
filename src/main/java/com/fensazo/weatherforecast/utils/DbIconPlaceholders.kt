// Placeholder (dbshot): db/CityModel calls these two, which the home tab writes (issue 8). They are here only so
// the database compiles before that lands: delete this file when the home tab's getWeatherIco/getAirQualityBG
// reach main.
package com.fensazo.weatherforecast.utils

import com.bzd.tq.lx.R

fun getWeatherIco(code: Int): Int = R.mipmap.bg_q

fun getAirQualityBG(quality: String): Int = R.mipmap.bg_q

package com.fensazo.weatherforecast.utils

import com.bzd.tq.lx.R
import com.google.gson.Gson
import okhttp3.Request
import standin.StandIn
import java.io.IOException
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

/**
 * Reads the China-weather data of a station code (column 0 of assets/CityCode.txt): the day summary with
 * life index and nearby places, the current conditions, the 40-day calendar, the alarms and the AQI.
 * Every call blocks (run it off the main thread) and throws IOException when the data cannot be had.
 * Sends through the app's one network client (standin.StandIn.client).
 */
object ChinaWeatherGrab {
    private const val BASE = "http://weather.example/"
    private val gson = Gson()

    fun getInstance() = this

    fun grabber() = this

    private fun <T> grab(path: String, type: Type): T {
        StandIn.client.newCall(Request.Builder().url(BASE + path).build()).execute().use {
            if (!it.isSuccessful) throw IOException("China-weather $path: HTTP ${it.code}")
            return gson.fromJson(it.body!!.string(), type)
        }
    }

    fun getWeatherData(code: String): WeatherData = grab("city/$code.json", WeatherData::class.java)

    fun fetchWeather(code: String): WeatherData = getWeatherData(code)

    fun getWeatherSKData(code: String): WeatherSKData = grab("sk/$code.json", WeatherSKData::class.java)

    fun getWeather40Data(code: String): List<Weather40Data> =
        grab("40d/$code.json", object : TypeToken<List<Weather40Data>>() {}.type)

    fun getWeatherAlarm(code: String): Array<WeatherAlarm> = grab("alarm/$code.json", Array<WeatherAlarm>::class.java)

    fun getAqi(code: String): String? = grab<Map<String, String>>("aqi/$code.json", Map::class.java)["aqi"]

    /** Weather code (CMA: 0 晴, 1-2 云/阴, 3-12 雨, 4-5 雷, 13-17 雪, 18 and 32-58 雾/霾) to its icon (a bitmap). */
    fun weatherIcon(code: Int): Int = when (code) {
        0 -> R.drawable.ic_weather_sunny
        1 -> R.drawable.ic_weather_cloudy
        2 -> R.drawable.ic_weather_overcast
        4, 5 -> R.drawable.ic_weather_thunder
        in 3..12, in 19..25, 301 -> R.drawable.ic_weather_rain
        in 13..17, in 26..28, 302 -> R.drawable.ic_weather_snow
        in 29..31 -> R.drawable.ic_weather_dust
        in 32..58, 18 -> R.drawable.ic_weather_fog
        else -> R.drawable.ic_weather_sunny
    }

    /** Weather code to the page background (as WeatherModel.Result.bg picks it). */
    fun weatherBg(code: Int): Int = when (code) {
        1, 2 -> R.mipmap.bg_dy
        in 7..12, 3, 19, 301, in 21..25 -> R.mipmap.bg_y
        4, 5 -> R.mipmap.bg_ly
        6, in 13..17, in 26..28, 302 -> R.mipmap.bg_sd
        in 29..31 -> R.mipmap.bg_scb
        in 32..58, 18 -> R.mipmap.bg_wm
        else -> R.mipmap.bg_q
    }

    /** A weather name such as "小雨" or "多云转晴" (its first part counts) to a weather code. */
    fun weatherCode(weather: String): Int = weather.substringBefore("转").let {
        when {
            "雷" in it -> 4; "雪" in it -> 14; "雨" in it -> 7; "雾" in it -> 18; "霾" in it -> 53
            "沙" in it || "尘" in it -> 29; "阴" in it -> 2; "云" in it -> 1; else -> 0
        }
    }

    /** AQI value to its level name. */
    fun aqiName(aqi: Int): String = when {
        aqi <= 50 -> "优"; aqi <= 100 -> "良"; aqi <= 150 -> "轻度污染"
        aqi <= 200 -> "中度污染"; aqi <= 300 -> "重度污染"; else -> "严重污染"
    }

    /** AQI level name (优, 良, 轻度污染 …) to its badge background. */
    fun aqiBadge(quality: String): Int = when (quality) {
        "良" -> R.drawable.bg_aqi_moderate
        "轻度污染" -> R.drawable.bg_aqi_light
        "中度污染" -> R.drawable.bg_aqi_medium
        "重度污染" -> R.drawable.bg_aqi_heavy
        "严重污染" -> R.drawable.bg_aqi_severe
        else -> R.drawable.bg_aqi_good
    }

    /** Life index name (穿衣指数, 紫外线指数 …, as China-weather and JISU name them) to its icon. */
    fun lifeIcon(name: String): Int = when {
        "穿衣" in name -> R.drawable.ic_life_dress
        "紫外线" in name -> R.drawable.ic_life_uv
        "洗车" in name -> R.drawable.ic_life_car_wash
        "运动" in name -> R.drawable.ic_life_sport
        "感冒" in name -> R.drawable.ic_life_cold
        "空调" in name -> R.drawable.ic_life_air_conditioner
        else -> R.drawable.ic_life_air_pollution
    }

    /** The day summary of a station: weather, high and low, life index, nearby areas and scenic spots. */
    class WeatherData {
        @JvmField var weather: String = ""
        @JvmField var max_wd: String = ""
        @JvmField var min_wd: String = ""
        var lifeIndex: List<LifeIndex> = emptyList()
        var periphery: PeripheryInfo = PeripheryInfo()

        /** For example "28℃/18℃". */
        val temp_diff: String get() = "$max_wd℃/$min_wd℃"

        class LifeIndex {
            @JvmField var name: String = ""
            var target: String = ""
            val lifeIcon: Int get() = ChinaWeatherGrab.lifeIcon(name)
        }

        class PeripheryInfo {
            var area: List<Data> = emptyList()
            var scenery: List<Data> = emptyList()

            /** A nearby area or scenic spot. */
            class Data {
                @JvmField var name: String = ""
                @JvmField var d_weather: String = ""
                @JvmField var n_weather: String = ""
                var max_wd: String = ""
                var min_wd: String = ""
                val tempDiff: String get() = "$max_wd℃/$min_wd℃"
                val bg: Int get() = ChinaWeatherGrab.weatherBg(ChinaWeatherGrab.weatherCode(d_weather))
                fun getWeatherIcon(weather: String): Int = ChinaWeatherGrab.weatherIcon(ChinaWeatherGrab.weatherCode(weather))
            }
        }
    }

    /** Current conditions; weathercode is "d"/"n" (day/night) and the two-digit weather code, e.g. "d01". */
    class WeatherSKData {
        @JvmField var temp: String = ""
        @JvmField var weathercode: String = "d00"
        @JvmField var weather: String = ""
        @JvmField var aqi: String = ""
        @JvmField var aqi_pm25: String = ""
        @JvmField var rain: String = ""
        @JvmField var WD: String = ""
        @JvmField var sd: String = ""
        /** Wind speed, number only (km/h). */
        var wse: String = ""
        private val code: Int get() = weathercode.filter { it.isDigit() }.toIntOrNull() ?: 0
        val weatherSmallIcon: Int get() = ChinaWeatherGrab.weatherIcon(code)
        val bg: Int get() = ChinaWeatherGrab.weatherBg(code)
        val aqiName: String get() = ChinaWeatherGrab.aqiName(aqi.toIntOrNull() ?: 0)
        val aqiImg: Int get() = ChinaWeatherGrab.aqiBadge(aqiName)
    }

    /** One day of the 40-day calendar: date "yyyyMMdd", c1 the weather code, rain1 the rain in mm. */
    class Weather40Data(val date: String = "", val c1: String = "0", val rain1: String? = null)

    /** One alarm; w9 is its text. */
    class WeatherAlarm(val w9: String = "")
}

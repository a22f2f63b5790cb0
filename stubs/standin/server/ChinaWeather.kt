// Stand-in server part (not part of the app): the China-weather data that the app's utils.ChinaWeatherGrab
// reads, by station code (assets/CityCode.txt): GET /city/<code>.json (day summary, life index, nearby
// areas and scenic spots), /sk/<code>.json (current conditions), /40d/<code>.json (40-day calendar),
// /alarm/<code>.json (alarms), /aqi/<code>.json (AQI). Computed from Weather.day(place, date).
package standin.server

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

object ChinaWeather {
    const val HOST = "weather.example"
    private val ymd = DateTimeFormatter.ofPattern("yyyyMMdd")

    fun answer(call: Call): Answer? {
        val m = Regex("/(city|sk|40d|alarm|aqi)/(\\w+)\\.json").matchEntire(call.path) ?: return null
        val place = Places.byCode(m.groupValues[2]) ?: return Answer.notFound("station ${m.groupValues[2]}")
        // Today is taken in the JVM's default time zone, and so is the hour in current(). On a
        // machine outside China the date and hour can therefore differ from the China-time ones
        // the real service reports.
        val today = LocalDate.now()
        val day = Weather.day(place.district, today)
        return Answer.json(when (m.groupValues[1]) {
            "city" -> summary(place.district, day) + mapOf("lifeIndex" to lifeIndex(day), "periphery" to mapOf(
                "area" to Places.all.filter { it.province == place.province && it.code != place.code }
                    .map { summary(it.district, Weather.day(it.district, today)) },
                "scenery" to (Places.scenery[place.city] ?: emptyList()).map { summary(it, Weather.day(it, today)) }))
            "sk" -> current(day)
            "40d" -> (0L until 40L).map { Weather.day(place.district, today.plusDays(it)) }
                .map { mapOf("date" to it.date.format(ymd), "c1" to "${it.code}", "rain1" to "${it.rain}") }
            "alarm" -> alarms(place.district, day).map { mapOf("w9" to it) }
            else -> mapOf("aqi" to "${day.aqi}")
        })
    }

    private fun summary(name: String, day: Weather.Day) = mapOf(
        "name" to name,
        "weather" to if (day.code == day.nightCode) day.text else "${day.text}转${day.nightText}",
        "d_weather" to day.text, "n_weather" to day.nightText,
        "max_wd" to "${day.high}", "min_wd" to "${day.low}")

    private fun current(day: Weather.Day): Map<String, String> {
        val hour = LocalTime.now().hour
        return mapOf(
            "temp" to "${day.temp(hour)}", "weather" to day.text,
            "weathercode" to (if (hour in 6..17) "d" else "n") + "%02d".format(day.code),
            "aqi" to "${day.aqi}", "aqi_pm25" to "${day.pm25}", "rain" to "${day.rain}",
            "WD" to day.windDir, "WS" to "${day.windPower}级", "wse" to "${day.windSpeed}", "sd" to "${day.humidity}%")
    }

    private fun lifeIndex(day: Weather.Day) = listOf(
        "穿衣指数" to when { day.high >= 28 -> "炎热"; day.high >= 20 -> "舒适"; day.high >= 10 -> "较冷"; else -> "寒冷" },
        "紫外线指数" to when (day.code) { 0 -> "强"; 1 -> "中等"; else -> "弱" },
        "洗车指数" to if (day.rainy()) "不宜" else "适宜",
        "运动指数" to if (day.rainy() || day.aqi > 150) "较不宜" else "适宜",
        "感冒指数" to if (day.high - day.low >= 8) "较易发" else "少发",
        "空气污染扩散指数" to if (day.windPower >= 3) "良" else "中"
    ).map { mapOf("name" to it.first, "target" to it.second) }

    /** Alarms the day's weather calls for. */
    fun alarms(place: String, day: Weather.Day) = listOfNotNull(
        when (day.code) { 4 -> "雷电黄色预警"; 8 -> "暴雨蓝色预警"; 18 -> "大雾黄色预警"; 53 -> "霾黄色预警"; else -> null },
        if (day.high >= 35) "高温橙色预警" else null
    ).map { "${place}气象台发布${it}信号，请注意防范。" }
}

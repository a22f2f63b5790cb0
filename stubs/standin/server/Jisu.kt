// Stand-in server part (not part of the app): the JISU API (api.jisuapi.com) that the app reaches through
// drake Net / Kalle: GET weather/query?city= (computed from Weather.day) and huangli/date?year=&month=&day=
// (the almanac, computed with cn.6tail:lunar). Envelope {"status":0,"msg":"ok","result":…}.
package standin.server

import com.nlf.calendar.Solar
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale

object Jisu {
    fun answer(call: Call): Answer? = when (call.path) {
        "/weather/query" -> call["city"]?.takeIf { it.isNotBlank() }?.let { ok(weather(it)) }
            ?: Answer.json(mapOf("status" to 201, "msg" to "城市和城市ID和城市代号都为空", "result" to null))
        "/huangli/date" -> try {
            ok(huangli(call["year"]!!.toInt(), call["month"]!!.toInt(), call["day"]!!.toInt()))
        } catch (e: Exception) {
            Answer.json(mapOf("status" to 201, "msg" to "日期有误", "result" to null))
        }
        else -> null
    }

    private fun ok(result: Any) = Answer.json(mapOf("status" to 0, "msg" to "ok", "result" to result))

    private fun week(date: LocalDate) = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA)

    fun weather(city: String): Map<String, Any> {
        val today = LocalDate.now()
        val now = LocalTime.now()
        val day = Weather.day(city, today)
        val place = Places.byName(city)
        val q = day.aqi
        return mapOf(
            "city" to Places.key(city), "cityid" to (place?.let { Places.all.indexOf(it) + 1 } ?: 0),
            "citycode" to (place?.code ?: ""), "date" to "$today", "week" to week(today),
            "weather" to day.text, "temp" to "${day.temp(now.hour)}", "temphigh" to "${day.high}", "templow" to "${day.low}",
            "img" to "${day.code}", "humidity" to "${day.humidity}", "pressure" to "${1000 + q % 25}",
            "windspeed" to "%.1f".format(day.windSpeed / 3.6), "winddirect" to day.windDir, "windpower" to "${day.windPower}级",
            "updatetime" to "$today %02d:00:00".format(now.hour),
            "index" to listOf(
                Triple("空调指数", if (day.high >= 28) "部分时间开启" else "较少开启", "体感${if (day.high >= 28) "偏热" else "舒适"}。"),
                Triple("运动指数", if (day.rainy() || q > 150) "较不宜" else "适宜", "天气${day.text}。"),
                Triple("紫外线指数", when (day.code) { 0 -> "强"; 1 -> "中等"; else -> "弱" }, "注意防晒。"),
                Triple("感冒指数", if (day.high - day.low >= 8) "较易发" else "少发", "昼夜温差${day.high - day.low}℃。"),
                Triple("洗车指数", if (day.rainy()) "不宜" else "适宜", "天气${day.text}。"),
                Triple("空气污染扩散指数", if (day.windPower >= 3) "良" else "中", "${day.windDir}${day.windPower}级。"),
                Triple("穿衣指数", if (day.high >= 20) "薄短袖类" else "外套类", "最高${day.high}℃。")
            ).map { mapOf("iname" to it.first, "ivalue" to it.second, "detail" to it.third) },
            "aqi" to mapOf(
                "so2" to "${q / 10}", "so224" to "${q / 10}", "no2" to "${q / 4}", "no224" to "${q / 4}",
                "co" to "%.1f".format(q / 100.0), "co24" to "%.1f".format(q / 100.0), "o3" to "${q / 2}", "o38" to "${q / 2}",
                "o324" to "${q / 2}", "pm10" to "${q * 4 / 5}", "pm1024" to "${q * 4 / 5}", "pm2_5" to "${day.pm25}",
                "pm2_524" to "${day.pm25}", "iso2" to "${q / 8}", "ino2" to "${q / 3}", "ico" to "${q / 20}", "io3" to "${q / 2}",
                "io38" to "${q / 2}", "ipm10" to "${q * 3 / 4}", "ipm2_5" to "$q", "aqi" to "$q", "primarypollutant" to "PM2.5",
                "quality" to day.quality, "timepoint" to "$today %02d:00:00".format(now.hour),
                "aqiinfo" to mapOf("level" to day.quality, "color" to "", "affect" to "", "measure" to "")),
            "daily" to (0L until 15L).map { today.plusDays(it) }.map { d -> Weather.day(city, d).let {
                // Sunrise and sunset here depend only on the day of the month and are the same for
                // every city; real times change with place and season. For example, on the 25th
                // every city gets 06:05 and 18:35.
                mapOf("date" to "$d", "week" to week(d), "sunrise" to "06:0${d.dayOfMonth % 10}", "sunset" to "18:${30 + d.dayOfMonth % 20}",
                    "day" to mapOf("weather" to it.text, "temphigh" to "${it.high}", "img" to "${it.code}", "winddirect" to it.windDir, "windpower" to "${it.windPower}级"),
                    "night" to mapOf("weather" to it.nightText, "templow" to "${it.low}", "img" to "${it.nightCode}", "winddirect" to it.windDir, "windpower" to "${it.windPower}级"))
            } },
            "hourly" to (0 until 24).map { now.hour + it }.map { h -> (if (h < 24) day else Weather.day(city, today.plusDays(1))).let {
                // Each hour takes its text and icon from the whole day's daytime weather, or
                // tomorrow's once h passes 23. Every hour of a day therefore shows the same
                // weather, unlike a real hourly forecast; only the temperature changes, through
                // temp(h % 24).
                mapOf("time" to "%02d:00".format(h % 24), "weather" to it.text, "temp" to "${it.temp(h % 24)}", "img" to "${it.code}")
            } }
        )
    }

    fun huangli(year: Int, month: Int, day: Int): Map<String, Any> {
        val solar = Solar.fromYmd(year, month, day)
        val lunar = solar.lunar
        return mapOf(
            "year" to "$year", "month" to "$month", "day" to "$day", "week" to solar.weekInChinese,
            "shengxiao" to lunar.yearShengXiao, "star" to solar.xingZuo,
            "nongli" to "农历${lunar.yearInChinese}年${lunar.monthInChinese}月${lunar.dayInChinese}",
            "taishen" to lunar.dayPositionTai, "wuxing" to lunar.dayNaYin, "chong" to lunar.dayChongDesc,
            "sha" to lunar.daySha, "jiri" to lunar.zhiXing, "zhiri" to lunar.dayTianShen,
            "xiongshen" to lunar.dayXiongSha.joinToString(" "), "jishenyiqu" to lunar.dayJiShen.joinToString(" "),
            "caishen" to lunar.dayPositionCaiDesc, "xishen" to lunar.dayPositionXiDesc, "fushen" to lunar.dayPositionFuDesc,
            "suici" to listOf("${lunar.yearInGanZhi}年", "${lunar.monthInGanZhi}月", "${lunar.dayInGanZhi}日"),
            "yi" to lunar.dayYi, "ji" to lunar.dayJi
        )
    }
}

// Stand-in server data (not part of the app): the server's small database of places (the same lines as
// the app's assets/CityCode.txt: station code, district, city, province) and its weather model. Weather is
// a pure function of the place name and the date, so two places differ and a test can predict it
// (Weather.day(name, date)).
package standin.server

import java.time.LocalDate
import java.util.Random
import kotlin.math.abs
import kotlin.math.min

object Places {
    class Place(val code: String, val district: String, val city: String, val province: String)

    val all: List<Place> = """
        101010100 北京 北京 北京
        101010200 海淀 北京 北京
        101010300 朝阳 北京 北京
        101020100 上海 上海 上海
        101020200 闵行 上海 上海
        101020300 宝山 上海 上海
        101210101 杭州 杭州 浙江
        101210102 萧山 杭州 浙江
        101210106 余杭 杭州 浙江
        101210401 宁波 宁波 浙江
        101280101 广州 广州 广东
        101280102 番禺 广州 广东
        101280601 深圳 深圳 广东
        101270101 成都 成都 四川
        101200101 武汉 武汉 湖北
        101190101 南京 南京 江苏
        101110101 西安 西安 陕西
    """.trimIndent().lines().map { it.split(' ').let { f -> Place(f[0], f[1], f[2], f[3]) } }

    /** Scenic spots by city (周边景点). */
    val scenery: Map<String, List<String>> = mapOf(
        "北京" to listOf("故宫", "颐和园", "八达岭长城", "天坛", "香山"),
        "上海" to listOf("外滩", "豫园", "东方明珠"),
        "杭州" to listOf("西湖", "灵隐寺", "西溪湿地", "千岛湖", "宋城"),
        "广州" to listOf("白云山", "陈家祠"),
        "成都" to listOf("都江堰", "青城山", "宽窄巷子"),
        "南京" to listOf("中山陵", "夫子庙"),
        "西安" to listOf("兵马俑", "大雁塔", "华清池"),
        "武汉" to listOf("黄鹤楼", "东湖")
    )

    /** A name without the 市/区/县 suffix, as the app's CityCode lookup compares names. */
    fun key(name: String) = name.trim().removeSuffix("市").removeSuffix("区").removeSuffix("县")

    fun byCode(code: String) = all.firstOrNull { it.code == code }
    fun byName(name: String) = key(name).let { n -> all.firstOrNull { it.district == n } }
}

object Weather {
    /** CMA weather codes (as JISU's img and China-weather's weathercode use them) and their names. */
    val names = mapOf(0 to "晴", 1 to "多云", 2 to "阴", 3 to "阵雨", 4 to "雷阵雨", 7 to "小雨", 8 to "中雨",
        14 to "小雪", 18 to "雾", 53 to "霾")
    private val drawn = intArrayOf(0, 0, 1, 1, 1, 2, 3, 4, 7, 8, 14, 18, 53)
    private val monthBase = intArrayOf(3, 6, 12, 18, 23, 27, 30, 29, 25, 19, 11, 5)
    val winds = listOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")

    class Day(val date: LocalDate, val code: Int, val nightCode: Int, val high: Int, val low: Int, val humidity: Int,
              val windDir: String, val windPower: Int, val aqi: Int, val rain: Double) {
        val text get() = names.getValue(code)
        val nightText get() = names.getValue(nightCode)
        val windSpeed get() = windPower * 5 + 2 // km/h
        val pm25 get() = aqi * 3 / 5
        val quality get() = when {
            aqi <= 50 -> "优"; aqi <= 100 -> "良"; aqi <= 150 -> "轻度污染"
            aqi <= 200 -> "中度污染"; aqi <= 300 -> "重度污染"; else -> "严重污染"
        }
        /** Temperature at an hour of the day: lowest at 2 o'clock, highest at 14 o'clock. */
        fun temp(hour: Int) = low + (high - low) * (12 - min(abs(hour - 14), 12)) / 12
        fun rainy(c: Int = code) = c in 3..12
    }

    /** The weather of a place (any name; 市/区/县 suffix ignored) on a date. */
    fun day(place: String, date: LocalDate): Day {
        val key = Places.key(place).hashCode()
        val r = Random(key * 1_000_003L + date.toEpochDay())
        var code = drawn[r.nextInt(drawn.size)]
        var night = drawn[r.nextInt(drawn.size)]
        val high = monthBase[date.monthValue - 1] + Math.floorMod(key, 7) - 3 + r.nextInt(5)
        if (code == 14 && high > 3) code = 7
        if (night == 14 && high > 3) night = 1
        val low = high - 4 - r.nextInt(6)
        val rain = if (code in 3..12) (1 + r.nextInt(40)) / 2.0 else 0.0
        return Day(date, code, night, high, low, 35 + r.nextInt(60), winds[r.nextInt(winds.size)], 1 + r.nextInt(5),
            15 + r.nextInt(if (code == 53) 250 else 140), rain)
    }
}

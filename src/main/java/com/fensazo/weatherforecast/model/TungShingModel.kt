/*
 * Holds the server's almanac answer for one day; Result's getters turn its fields into display
 * texts.
 */
package com.fensazo.weatherforecast.model

/**
 * JISU huangli/date: the almanac of one day. The binding reads the derived texts of [Result].
 */
data class TungShingModel(
    val msg: String?,
    val result: Result?,
    val status: Int
) {
    /**
     * The getters tungShingDate, right, notTrue and suiCis throw when suici, yi or ji is null, and
     * tungShingDate also needs at least three suici entries.
     */
    data class Result(
        val year: String?,
        val month: String?,
        val day: String?,
        val week: String?,
        val shengxiao: String?,
        val star: String?,
        val nongli: String?,
        val taishen: String?,
        val wuxing: String?,
        val chong: String?,
        val sha: String?,
        val jiri: String?,
        val zhiri: String?,
        val xiongshen: String?,
        val jishenyiqu: String?,
        val caishen: String?,
        val xishen: String?,
        val fushen: String?,
        val suici: List<String>?,
        val yi: List<String>?,
        val ji: List<String>?
    ) {
        val chineseCalendar: String?
            get() = nongli

        /**
         * 周 + week, the first three suici entries, then the shengxiao in 【】
         */
        val tungShingDate: String?
            get() = "周" + week + " " + suici!![0] + " " + suici[1] + " " + suici[2] + " 【" + shengxiao + "】"

        /**
         * The yi entries joined by single spaces, for example ["a", "b"] gives "a b".
         */
        val right: String
            get() = yi!!.joinToString(" ")

        val notTrue: String
            get() = ji!!.joinToString(" ")

        /**
         * A null chong or sha is written as "null" by the string template.
         */
        val chongAndSha: String
            get() = "冲$chong 煞$sha"

        val jiShen: String?
            get() = jishenyiqu

        val jinRiTaiShen: String?
            get() = taishen

        val xiongShenYiJi: String?
            get() = xiongshen

        val suiCis: String
            get() = suici!!.joinToString(" ")
    }
}

/*
 * Models a calendar lookup response: a status and message around a Result holding Gregorian and
 * lunar date parts plus a Huangli almanac block. Result's computed properties join those fields
 * into display strings. They dereference huangli and its lists with !!, so calling them needs
 * those values non-null and at least three suici entries.
 */
package com.fensazo.weatherforecast.model

data class PerpetualCalendarModel(
    val msg: String?,
    val result: Result?,
    val status: Int
) {
    data class Result(
        val day: String?,
        val ganzhi: String?,
        val huangli: Huangli?,
        val lunarday: String?,
        val lunarmonth: String?,
        val lunaryear: String?,
        val month: String?,
        val shengxiao: String?,
        val star: String?,
        val week: String?,
        val year: String?
    ) {
        /**
         * Null parts become the text "null", e.g. lunarmonth null and lunarday "初五" gives
         * "null初五", so the value is never actually null.
         */
        val lunar: String?
            get() = lunarmonth + lunarday

        /**
         * 周 + week, the first three suici entries, then the shengxiao in 【】
         */
        val tungShingDate: String?
            get() = "周" + week + " " + huangli!!.suici!![0] + " " + huangli.suici!![1] + " " + huangli.suici!![2] + " 【" + shengxiao + "】"

        /**
         * Appends each yi entry plus a space, so ["a","b"] yields "a b " with a trailing space,
         * and an empty list yields "".
         */
        val right: String
            get() {
                val stringBuffer = StringBuffer()
                for (answer in huangli!!.yi!!) {
                    stringBuffer.append(answer + " ")
                }
                return stringBuffer.toString()
            }

        /**
         * Same joining over ji; throws if huangli or ji is null.
         */
        val notTrue: String
            get() {
                val stringBuffer = StringBuffer()
                for (answer in huangli!!.ji!!) {
                    stringBuffer.append(answer + " ")
                }
                return stringBuffer.toString()
            }

        data class Huangli(
            val caishen: String?,
            val chong: String?,
            val fushen: String?,
            val ji: List<String>?,
            val jiri: String?,
            val jishenyiqu: String?,
            val nongli: String?,
            val sha: String?,
            val suici: List<String>?,
            val taishen: String?,
            val wuxing: String?,
            val xiongshen: String?,
            val xishen: String?,
            val yi: List<String>?,
            val zhiri: String?
        )
    }
}

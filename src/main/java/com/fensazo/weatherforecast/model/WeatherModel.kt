/*
 * Holds a weather service response as nested read-only data classes: WeatherModel carries status,
 * msg and a nullable Result, and Result carries current conditions plus AQI, daily, hourly and
 * index lists. Computed getters turn the raw string fields into display text, colors and resource
 * ids, and icon lookup and weekday formatting go to the utils functions. Nothing is cached, so
 * each getter recomputes on every read. Each getter that reads an img code parses it with toInt,
 * so a non-numeric code throws NumberFormatException.
 */
package com.fensazo.weatherforecast.model

import android.annotation.SuppressLint
import android.graphics.Color
import com.bzd.tq.lx.R
import com.fensazo.weatherforecast.utils.formatWeek
import com.fensazo.weatherforecast.utils.getLifeIcon
import com.fensazo.weatherforecast.utils.getWeatherIco

data class WeatherModel(
    val msg: String?,
    val result: Result?,
    val status: Int
){
    data class Result(
        val aqi: Aqi,
        val city: String,
        val citycode: String,
        val cityid: Int,
        val daily: List<Daily>,
        val date: String,
        val hourly: List<Hourly>,
        val humidity: String,
        val img: String,
        val index: List<Index>,
        val pressure: String,
        val temp: String,
        val temphigh: String,
        val templow: String,
        val updatetime: String,
        val weather: String,
        val week: String,
        val winddirect: String,
        val windpower: String,
        val windspeed: String
    ){

        /**
         * Appends a percent sign to the raw humidity, so "65" becomes "65%".
         */
        val airHumidity: String
        get() = "$humidity%"


        //获取背景图，根据天气字段，判断出背景图片
        @get:SuppressLint("SimpleDateFormat")
        val bg: Int
            get() {
                // Branches are tried top to bottom and the first match wins. Codes not listed,
                // such as 18, 20 or anything above 58 other than 301 and 302, fall to else and
                // share the image of code 0.
                return when (img. toInt()) {
                    0 -> R.mipmap.bg_q
                    1,2 -> R.mipmap.bg_dy
                    in 7..12,3,19,301,in 21 .. 25 -> R.mipmap.bg_y
                    in 4..5 -> R.mipmap.bg_ly
                    6,in 13.. 17,in 26.. 28,302 -> R.mipmap.bg_sd
                    in 29 .. 31 -> R.mipmap.bg_scb
                    in 32.. 58 -> R.mipmap.bg_wm
                    else -> R.mipmap.bg_q
                }
            }

        /**
         * Example: temphigh "30" and templow "21" give "30℃/21℃ " followed by the formatWeek
         * result for week.
         */
        val tempDiffAndWeek: String
            get() = "$temphigh℃/$templow℃ ${formatWeek(week)
            }"

        data class Aqi(
            val aqi: String,
            val aqiinfo: Aqiinfo,
            val co: String,
            val co24: String,
            val ico: String,
            val ino2: String,
            val io3: String,
            val io38: String,
            val ipm10: String,
            val ipm2_5: String,
            val iso2: String,
            val no2: String,
            val no224: String,
            val o3: String,
            val o324: String,
            val o38: String,
            val pm10: String,
            val pm1024: String,
            val pm2_5: String,
            val pm2_524: String,
            val primarypollutant: String,
            val quality: String,
            val so2: String,
            val so224: String,
            val timepoint: String
        ){

            val airQuality: String
            get() = "空气质量 $quality"

            /**
             * Keeps at most the first two characters, so "轻度污染" becomes "轻度", while "优" stays
             * unchanged.
             */
            val airQualityText: String
                get() = if (quality.length >= 2) quality.substring(0, 2) else quality

            /**
             * Matches quality exactly. Any other text, including an empty string, gets the same
             * green as "优".
             */
            val aqiColor: Int
                get() = when (quality) {
                    "优" -> Color.parseColor("#6dcb27")
                    "良" -> Color.parseColor("#fad040")
                    "轻度污染" -> Color.parseColor("#fc8824")
                    "中度污染" -> Color.parseColor("#fc0d1b")
                    "重度污染" -> Color.parseColor("#ca0814")
                    "严重污染" -> Color.parseColor("#940d53")
                    else -> Color.parseColor("#6dcb27")
                }

            data class Aqiinfo(
                val affect: String,
                val color: String,
                val level: String,
                val measure: String
            )
        }

        data class Daily(
            var date: String,
            val day: Day,
            val night: Night,
            val sunrise: String,
            val sunset: String,
            val week: String
        ){

            //日期（只取月-日）
            val simpleDate: String
            get() = if (date.length >= 5) date.substring(5, date.length) else date

            //高温/低温
            val tempDiff: String
            get() =  "${day.temphigh}/${night.templow}℃"


            val westWeek: String
                get() = formatWeek(week)

            data class Day(
                val img: String,
                val temphigh: String,
                val weather: String,
                val winddirect: String,
                val windpower: String
            ){

                // Uses the same getWeatherIco mapping as the night and hourly icons, so all three
                // show the same icon for the same code.
                val weatherIcon: Int


                    get() = getWeatherIco(img.toInt())

            }

            data class Night(
                val img: String,
                val templow: String,
                val weather: String,
                val winddirect: String,
                val windpower: String
            ){
                val weatherIcon: Int


                    get() = getWeatherIco(img.toInt())
            }
        }

        data class Hourly(
            val img: String,
            val temp: String,
            val time: String,
            val weather: String
        ){
            val weatherIcon: Int


                get() = getWeatherIco(img.toInt())

        }

        data class Index(
            val detail: String,
            val iname: String,
            val ivalue: String
        ){
            /**
             * Looks up the icon by the raw iname, not by the renamed label below, so the rename
             * does not affect which icon is chosen.
             */
            val lifeIco: Int


                get() = getLifeIcon(iname)

            /**
             * Only this one index name is shortened for display, and every other iname passes
             * through as is.
             */
            val name: String
                get() = if ("空气污染扩散指数" == iname) "空气污染指数" else iname

        }
    }
}

/*
 * Saves one city's current weather to the local database, then refreshes the main screen from the
 * fragment's fetched data and the hourly and daily lists passed in. Invoking it runs on the IO
 * dispatcher. It first inserts or updates the city's row, then hands all view updates as one block
 * to fragment.updateCityBanner. Those steps read weatherData, skWeatherData, jisuWeather and the
 * fragment's view with !!, so each must already be set or the call throws.
 */
package com.fensazo.weatherforecast.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.withIO
import com.drake.statelayout.StateLayout
import com.haibin.calendarview.CalendarView
import com.fensazo.library.utils.currentTime
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.db.CityModel
import com.fensazo.weatherforecast.model.AppModel
import com.fensazo.weatherforecast.model.WeatherModel
import com.fensazo.weatherforecast.ui.widget.DailyWeatherView
import com.fensazo.weatherforecast.ui.widget.ScrollViewText
import com.fensazo.weatherforecast.ui.widget.updateMonthViewDataSet
import com.fensazo.weatherforecast.utils.DB
import com.youth.banner.Banner

class SetDataLoader(
    private val fragment: MainFragment,
    private val cityModel: CityModel,
    private val hourly: List<WeatherModel.Result.Hourly>,
    private val daily: List<WeatherModel.Result.Daily>
) {

    /**
     * The weather code has every lowercase letter stripped before toInt, so a code such as "d07"
     * becomes 7; if what remains is not a plain integer, toInt throws.
     */
    suspend operator fun invoke() = withIO {
        //插入数据库中
        DB.city().let { dao ->
            CityModel(
                fragment.weatherData!!.weather,
                fragment.skWeatherData!!.temp,
                fragment.weatherData!!.max_wd,
                fragment.weatherData!!.min_wd,
                Regex("[a-z]").replace(fragment.skWeatherData!!.weathercode, "").toInt(),
                cityModel.city,
                fragment.skWeatherData!!.aqi,
                cityModel.district
            ).let { cm ->
                dao.loadByCity(cityModel.city).also { list ->
                    if (list.isEmpty()) {
                        dao.insert(cm)
                    } else {
                        // Copying the stored row's id makes update overwrite that row instead of
                        // adding a duplicate; when several rows share the city, only list[0] is
                        // overwritten.
                        cm.id = list[0].id
                        dao.update(cm)
                    }

                    // All view work below is the block passed to updateCityBanner, so that method
                    // decides when it runs.
                    fragment.updateCityBanner {
                        //更新UI
                        fragment.binding.weatherData = fragment.weatherData
                        fragment.binding.currentWeather = fragment.skWeatherData
                        // When weatherWarm is null, neither branch runs, so loading and the alarm
                        // scroller keep their previous state.
                        fragment.weatherWarm?.apply {
                            if (isNotEmpty()) {
                                fragment.binding.loading = true
                                //预警轮播
                                fragment.view!!.findViewById<ScrollViewText>(R.id.alarmWarm).text = ""
                                // The text is cleared first and each warning's w9 is appended with
                                // a "; " separator, so warnings A and B give "A;  B;  ".
                                forEach {
                                    fragment.view!!.findViewById<ScrollViewText>(R.id.alarmWarm).text =
                                        "${
                                            fragment.view!!.findViewById<ScrollViewText>(R.id.alarmWarm).text
                                        }${it.w9};  "
                                }
                                fragment.view!!.findViewById<ScrollViewText>(R.id.alarmWarm)
                                    .startScroll()
                            } else {
                                fragment.binding.loading = false
                                fragment.view!!.findViewById<ScrollViewText>(R.id.alarmWarm)
                                    .stopScroll()//不显示预警情况

                            }
                        }
                        //更新逐小时
                        fragment.view!!.findViewById<RecyclerView>(R.id.rv_hourly).bindingAdapter.models =
                            hourly
                        //更新生活指数
                        fragment.view!!.findViewById<RecyclerView>(R.id.rv_life).bindingAdapter.models =
                            fragment.jisuWeather!!.index
                        //更新15天天气
                        val dailyWeatherView =
                            fragment.view!!.findViewById<DailyWeatherView>(R.id.weather15)
                        dailyWeatherView.setData(daily)
                        //更新40天天气
                        val weather40 = fragment.view!!.findViewById<CalendarView>(R.id.weather40)
                        weather40.updateMonthViewDataSet(fragment.weather40Data)
                        //滑动banner
                        fragment.cities.forEachIndexed { index, it ->
                            if (it.city == cityModel.city) {
                                // Only an entry whose city matches moves the banner; the start
                                // position is index + 1, so the third city (index 2) starts at 3,
                                // and it is set before setDatas supplies the list.
                                fragment.view!!.findViewById<Banner<CityModel, MainFragment.CityBannerAdapter>>(R.id.cityBanner)
                                    .setStartPosition(index + 1)
                                fragment.view!!.findViewById<Banner<CityModel, MainFragment.CityBannerAdapter>>(R.id.cityBanner)
                                    .setDatas(fragment.cities)
                            }
                        }
                        // hasUpdatedTime and AppModel.lastUpdateTime are set before
                        // fragment.updateTime is called; then the state layout shows content and
                        // refreshTime records this refresh in epoch milliseconds.
                        fragment.hasUpdatedTime = true
                        AppModel.lastUpdateTime = currentTime
                        fragment.updateTime()
                        fragment.view!!.findViewById<StateLayout>(R.id.state_layout).showContent()
                        fragment.refreshTime = System.currentTimeMillis()
                    }
                }
            }
        }
    }
}

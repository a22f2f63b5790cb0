/*
 * Collects several weather datasets for one city into one map, stores it, then uploads it. Five
 * grabs fill the map on the IO dispatcher, then a query made through weatherRequest adds its model
 * under JISUWeatherModel. The map is stored in the fragment's data under cityCode, and onFinish
 * runs before the upload, so callers can read data[cityCode] while Gson serialises the map for
 * uploadWeatherData.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.google.gson.Gson
import com.drake.net.utils.withIO
import com.fensazo.weatherforecast.model.findCityCode
import com.fensazo.weatherforecast.utils.ChinaWeatherGrab
import com.yanzhenjie.kalle.simple.cache.CacheMode

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun MainFragment.grabChinaWeather(
    cityCode: String,
    city: String,
    onFinish: () -> Unit
) {
    coroutineScope {
        val weatherMap: ConcurrentHashMap<String, @JvmSuppressWildcards Any> = ConcurrentHashMap()
        // These grabs run one after another (off the main thread), and all of them finish before
        // the request below starts.
        withIO {
        weatherMap["WeatherData"] = ChinaWeatherGrab.getInstance().getWeatherData(cityCode)
        weatherMap["WeatherSKData"] = ChinaWeatherGrab.getInstance().getWeatherSKData(cityCode)
        weatherMap["Weather40Data"] = ChinaWeatherGrab.getInstance().getWeather40Data(cityCode)
        weatherMap["WeatherAlarm"] = ChinaWeatherGrab.getInstance().getWeatherAlarm(cityCode)
        // ConcurrentHashMap rejects null values, so a missing AQI is stored as an empty string.
        // The AQI lookup uses a code found from the city name, not cityCode.
        weatherMap["aqi"] = ChinaWeatherGrab.getInstance().getAqi(this@grabChinaWeather.requireContext().findCityCode(city, true)) ?: ""
        }

        // The context's exception handler, which may be null, is passed as the request uid that is
        // later cancelled or released.
        val uid = coroutineContext[CoroutineExceptionHandler]
        weatherMap["JISUWeatherModel"] = async(Dispatchers.IO) {
            weatherRequest(
                uid,
                absolutePath = false,
                path = "weather/query",
                tag = null,
                cache = CacheMode.HTTP
            ) {
                param("city", city)
            }
        }.await().result!!

        data[cityCode] = weatherMap
        onFinish.invoke()

        // This city's map, as weather.get_weather gives it back for this site.
        val currentWeatherModel = Gson().toJson(weatherMap)
        val hourEveryDayModel = Gson().toJson(weatherMap["JISUWeatherModel"])
        uploadWeatherData(currentWeatherModel, hourEveryDayModel, cityCode)
    }
}

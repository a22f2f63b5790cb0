/*
 * Fetches a city's weather over HTTP on the IO dispatcher, stores it in the local city table and
 * then passes it to the fragment's UI on the main thread. The request's lifetime follows the job:
 * the completion handler cancels it in NetCancel on failure and unregisters it otherwise, and a
 * socket error becomes a cancellation. A known city keeps its district and id on update, while a
 * new city is inserted with an empty district. Any other failure shows a toast, logs, increments
 * errorCount and shows the error layout.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.util.Log
import com.drake.net.NetConfig
import com.drake.net.error.ResponseException
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.drake.statelayout.StateLayout
import com.drake.tooltip.toast
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.db.CityDao
import com.fensazo.weatherforecast.db.CityModel
import com.fensazo.weatherforecast.model.WeatherModel
import com.fensazo.weatherforecast.utils.getDB
import com.yanzhenjie.kalle.NetCancel
import com.yanzhenjie.kalle.RequestMethod
import com.yanzhenjie.kalle.Url
import com.yanzhenjie.kalle.simple.SimpleUrlRequest
import com.yanzhenjie.kalle.simple.cache.CacheMode
import java.net.SocketException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

internal suspend fun MainFragment.fetchJisuWeather(scope: CoroutineScope, cityName: String) {
    try {
        val path = "weather/query"
        // The scope's CoroutineExceptionHandler element, possibly null, serves as the request uid,
        // so NetCancel later cancels or removes the same entry.
        val uid = scope.coroutineContext[CoroutineExceptionHandler]
        val weatherModel = scope.async(Dispatchers.IO) {
            // Checks for cancellation before registering the handler and sending anything.
            if (!isActive) throw CancellationException()
            // Cancel the pending request when the job fails, otherwise just unregister it
            coroutineContext[Job]?.invokeOnCompletion {
                if (it != null) {
                    NetCancel.cancel(uid)
                } else {
                    NetCancel.remove(uid)
                }
            }
            val request = SimpleUrlRequest.newApi(Url.newBuilder(NetConfig.host + path).build(), RequestMethod.GET)
                .tag(null)
                .uid(uid)
                .cacheKey(path)
                .cacheMode(CacheMode.HTTP)
            // A socket error is rethrown as a cancellation of this async job instead of a request
            // failure.
            val result = try {
                request.param("city", cityName)
                request.perform(WeatherModel::class.java, ResponseException::class.java)
            } catch (e: SocketException) {
                throw CancellationException()
            }
            // A failed result throws its failure, which await rethrows into the outer catch.
            if (!result.isSucceed) throw result.failure!!
            result.success!!
        }.await()
        // A null result throws here and is handled like a request failure.
        val weather = weatherModel.result!!
        errorCount = 0
        withIO {
            val cityDao: CityDao = getDB().city()
            val queryBeans = cityDao.loadByCity(weather.city)
            if (queryBeans.isEmpty()) {
                // img goes through toInt, so a non-numeric value throws into the outer catch
                // before any write.
                val bean = CityModel(
                    weather.weather,
                    weather.temp,
                    weather.temphigh,
                    weather.templow,
                    weather.img.toInt(), weather.city,
                    weather.aqi.quality,
                    "",
                )
                cityDao.insert(bean)
            } else {
                // Carries over the first match's district and id.
                val bean = CityModel(
                    weather.weather,
                    weather.temp,
                    weather.temphigh,
                    weather.templow,
                    weather.img.toInt(), weather.city,
                    weather.aqi.quality,
                    queryBeans[0].district, queryBeans[0].id
                )
                cityDao.update(bean)
            }
            withMain {
                setJiSUData(weather)
            }
        }
    } catch (e: Exception) {
        // the scope's own cancellation goes on; a failure of the request is shown
        scope.ensureActive()
        toast(e.toString())
        Log.e("asfsaf", e.message.toString())
        // Only reset to zero by a successful response.
        errorCount++
        view?.findViewById<StateLayout>(R.id.state_layout)
            ?.setErrorLayout(com.bzd.tq.lx.R.layout.layout_network_error)
        // If the fragment has no view, neither the error layout nor its display is applied.
        view?.findViewById<StateLayout>(R.id.state_layout)?.showError()
    }
}

/*
 * Performs one blocking GET through Kalle, returns the parsed WeatherModel, and ties the request
 * uid to the calling job. The URL, cache key and cache mode are set before block adds parameters.
 * A success returns its body; a failure throws its ResponseException.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.drake.net.NetConfig
import com.drake.net.error.ResponseException
import com.fensazo.weatherforecast.model.WeatherModel
import com.yanzhenjie.kalle.NetCancel
import com.yanzhenjie.kalle.RequestMethod
import com.yanzhenjie.kalle.Url
import com.yanzhenjie.kalle.simple.Result
import com.yanzhenjie.kalle.simple.SimpleUrlRequest
import com.yanzhenjie.kalle.simple.cache.CacheMode

import java.net.SocketException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.weatherRequest(
    uid: Any?,
    absolutePath: Boolean,
    path: String,
    tag: Any?,
    cache: CacheMode,
    block: SimpleUrlRequest.Api.() -> Unit
): WeatherModel {
    // An already cancelled scope throws before a handler is registered or a request is sent.
    if (!isActive) throw CancellationException()
    val job = coroutineContext[Job]
    // Cancel the request when the job fails, otherwise just release its uid
    job?.invokeOnCompletion {
        if (it != null) {
            NetCancel.cancel(uid)
        } else {
            NetCancel.remove(uid)
        }
    }

    val response: Result<WeatherModel, ResponseException>
    try {
        // A relative path is appended to NetConfig.host with no separator added, so
        // "weather/query" becomes the host text followed by "weather/query".
        val api = SimpleUrlRequest.newApi(
            Url.newBuilder(if (absolutePath) path else NetConfig.host + path).build(),
            RequestMethod.GET
        )
            .tag(tag).uid(uid)
            .cacheKey(path)
            .cacheMode(cache)
            .apply(block)
        response = api.perform(WeatherModel::class.java, ResponseException::class.java)
    } catch (e: SocketException) {
        throw CancellationException()
    }
    return if (response.isSucceed) response.success!! else throw response.failure!!
}

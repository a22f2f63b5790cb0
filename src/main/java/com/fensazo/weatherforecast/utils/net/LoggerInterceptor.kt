package com.fensazo.weatherforecast.utils.net

import android.util.Log
import com.yanzhenjie.kalle.Response
import com.yanzhenjie.kalle.connect.Interceptor
import com.yanzhenjie.kalle.connect.http.Chain
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Logs each Net request (method, url, params) and its answer; the body read for the log is handed
 * on in a new body, so the converter still reads it.
 */
class LoggerInterceptor : Interceptor {
    override fun intercept(chain: Chain): Response {
        val request = chain.request()
        Log.d(TAG, "${request.method()} ${request.url()} ${request.params()}")
        val response = chain.proceed(request)
        val body = response.body().string()
        Log.d(TAG, "${response.code()} ${request.url()} $body")
        return Response(response.code(), response.headers(), body.toResponseBody(response.body().contentType()))
    }

    companion object {
        private const val TAG = "Net"
    }
}

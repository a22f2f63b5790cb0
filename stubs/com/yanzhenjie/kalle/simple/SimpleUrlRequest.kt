// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: builds a
// request, sends it through standin.StandIn.client (OkHttp) and converts the answer.
package com.yanzhenjie.kalle.simple

import com.google.gson.Gson
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.NetCancel
import com.yanzhenjie.kalle.Request
import com.yanzhenjie.kalle.RequestMethod
import com.yanzhenjie.kalle.Response
import com.yanzhenjie.kalle.Url
import com.yanzhenjie.kalle.connect.http.Chain
import com.yanzhenjie.kalle.simple.cache.CacheMode
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.lang.reflect.Type

object SimpleUrlRequest {
    @JvmStatic
    fun newApi(url: Url, method: RequestMethod) = Api(url, method)

    class Api internal constructor(private val url: Url, private val method: RequestMethod) {
        private val params = mutableListOf<Pair<String, String>>()
        private val headers = mutableMapOf<String, String>()
        private var tag: Any? = null
        private var uid: Any? = null
        private var converter: Converter? = null

        fun tag(tag: Any?) = apply { this.tag = tag }
        fun uid(uid: Any?) = apply { this.uid = uid }
        /** Kept for the callers; the stand-in keeps no cache. */
        fun cacheKey(key: String) = this
        // The mode is ignored too, unlike Kalle, where it chooses whether the cache or the network
        // answers.
        fun cacheMode(mode: CacheMode) = this
        fun converter(converter: Converter) = apply { this.converter = converter }
        fun param(key: String, value: String) = apply { params += key to value }
        fun param(key: String, value: Int) = param(key, value.toString())

        /** Sends the request on the calling thread and converts the answer. */
        @Throws(Exception::class)
        fun <S, F> perform(succeed: Class<S>, failed: Class<F>): Result<S, F> {
            val config = Kalle.getConfig()
            val request = Request(url, method, config.params + params, headers, tag, uid)
            val response = chain(request, 0).proceed(request)
            val result = Result<S, F>(response.code(), response.headers(), false)
            val conv = converter ?: config.converter
            if (conv != null) conv.convert(succeed, failed, request, response, result)
            else if (response.code() in 200..299) result.success = Gson().fromJson(response.body().string(), succeed as Type)
            else throw IOException("HTTP ${response.code()} for $url")
            return result
        }

        /** The interceptors in their order, then the call itself. */
        private fun chain(request: Request, index: Int): Chain = object : Chain {
            override fun request() = request
            override fun proceed(request: Request): Response {
                val interceptors = Kalle.getConfig().interceptors
                return if (index < interceptors.size) interceptors[index].intercept(chain(request, index + 1))
                else execute(request)
            }
        }

        private fun execute(request: Request): Response {
            val builder = okhttp3.Request.Builder()
            request.headers().forEach { (k, v) -> builder.header(k, v) }
            if (request.method() == RequestMethod.GET) {
                val url = request.url().toString().toHttpUrl().newBuilder()
                request.params().forEach { (k, v) -> url.addQueryParameter(k, v) }
                builder.url(url.build()).get()
            } else {
                val form = FormBody.Builder()
                request.params().forEach { (k, v) -> form.add(k, v) }
                builder.url(request.url().toString()).method(request.method().name, form.build())
            }
            val call = standin.StandIn.client.newCall(builder.build())
            NetCancel.add(request.uid(), call)
            call.execute().use {
                val body = it.body!!
                return Response(it.code, it.headers, body.bytes().toResponseBody(body.contentType()))
            }
        }
    }
}

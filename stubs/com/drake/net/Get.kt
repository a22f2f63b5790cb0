// Stand-in for drake Net (com.drake.net), which no registry here serves: a GET request in a coroutine on
// the IO dispatcher, sent by the Kalle stand-in (OkHttp through standin.StandIn.client).
package com.drake.net

import com.drake.net.error.ResponseException
import com.yanzhenjie.kalle.NetCancel
import com.yanzhenjie.kalle.RequestMethod
import com.yanzhenjie.kalle.Url
import com.yanzhenjie.kalle.simple.SimpleUrlRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

/**
 * Sends a GET to [path] (appended to [NetConfig.host] unless [absolutePath]) and yields the converted
 * model; a failed result is thrown. The request is cancelled when the coroutine fails or is cancelled.
 * The scope's exception handler is the request's uid, as in the app's own hand-written requests.
 */
inline fun <reified M> CoroutineScope.Get(
    path: String,
    absolutePath: Boolean = false,
    noinline block: SimpleUrlRequest.Api.() -> Unit = {},
): Deferred<M> {
    val uid = coroutineContext[CoroutineExceptionHandler]
    return async(Dispatchers.IO) {
        coroutineContext[Job]?.invokeOnCompletion { if (it != null) NetCancel.cancel(uid) else NetCancel.remove(uid) }
        val result = SimpleUrlRequest.newApi(Url.newBuilder(if (absolutePath) path else NetConfig.host + path).build(), RequestMethod.GET)
            .uid(uid)
            .apply(block)
            .perform(M::class.java, ResponseException::class.java)
        if (result.isSucceed) result.success!! else throw result.failure!!
    }
}

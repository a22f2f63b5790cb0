// Stand-in for drake Net (com.drake.net), which no registry here serves: reads a JSON answer whose field
// [code] equals [success] on success; the body is then parsed by the subclass, otherwise the result fails
// with a ResponseException carrying the field [message].
package com.drake.net.convert

import com.drake.net.error.ResponseException
import com.yanzhenjie.kalle.Request
import com.yanzhenjie.kalle.Response
import com.yanzhenjie.kalle.simple.Converter
import com.yanzhenjie.kalle.simple.Result
import org.json.JSONObject
import java.lang.reflect.Type

abstract class DefaultConvert(
    val success: String = "0",
    val code: String = "code",
    val message: String = "msg",
) : Converter {

    @Suppress("UNCHECKED_CAST")
    override fun <S, F> convert(succeed: Type, failed: Type, request: Request, response: Response, result: Result<S, F>) {
        val body = response.body().string()
        // an HTTP error is no answer to convert
        if (response.code() !in 200..299) throw ResponseException(response.code(), "HTTP ${response.code()} ${request.url()}")
        val json = JSONObject(body)
        if (json.optString(code) == success) result.success = body.parseBody(succeed)
        else result.failure = ResponseException(json.optInt(code), json.optString(message)) as F
    }

    abstract fun <S> String.parseBody(succeed: Type): S?
}

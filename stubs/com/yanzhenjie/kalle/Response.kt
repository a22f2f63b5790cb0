// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: an answer
// (status, headers, body), read from the OkHttp answer.
package com.yanzhenjie.kalle

import okhttp3.Headers
import okhttp3.ResponseBody

class Response(private val code: Int, private val headers: Headers, private val body: ResponseBody) {
    fun code() = code
    fun headers() = headers
    fun body() = body
}

// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: a step around
// each request.
package com.yanzhenjie.kalle.connect

import com.yanzhenjie.kalle.Response
import com.yanzhenjie.kalle.connect.http.Chain

fun interface Interceptor {
    fun intercept(chain: Chain): Response
}

// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: what an
// interceptor passes its request on to.
package com.yanzhenjie.kalle.connect.http

import com.yanzhenjie.kalle.Request
import com.yanzhenjie.kalle.Response

interface Chain {
    fun request(): Request
    fun proceed(request: Request): Response
}

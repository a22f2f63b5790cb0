// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: the outcome
// of a request, either a success or a failure.
package com.yanzhenjie.kalle.simple

import okhttp3.Headers

data class Result<S, F>(
    var code: Int,
    var headers: Headers,
    var fromCache: Boolean,
    var success: S? = null,
    var failure: F? = null,
) {
    val isSucceed: Boolean get() = failure == null
}

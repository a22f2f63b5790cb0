// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: a request as
// interceptors and converters see it.
package com.yanzhenjie.kalle

class Request(
    private val url: Url,
    private val method: RequestMethod,
    private val params: List<Pair<String, String>>,
    private val headers: Map<String, String>,
    private val tag: Any?,
    private val uid: Any?,
) {
    fun url() = url
    fun method() = method
    fun params() = params
    fun headers() = headers
    fun tag() = tag
    fun uid() = uid
}

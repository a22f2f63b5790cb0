// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: a request address.
package com.yanzhenjie.kalle

class Url private constructor(private val url: String) {
    override fun toString() = url

    class Builder internal constructor(private val url: String) {
        fun build() = Url(url)
    }

    companion object {
        @JvmStatic
        fun newBuilder(url: String) = Builder(url)
    }
}

// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: the settings
// every request takes (parameters added to each request, the converter, the interceptors).
package com.yanzhenjie.kalle

import com.yanzhenjie.kalle.connect.Interceptor
import com.yanzhenjie.kalle.simple.Converter

class KalleConfig private constructor(builder: Builder) {
    val params: List<Pair<String, String>> = builder.params.toList()
    val converter: Converter? = builder.converter
    val interceptors: List<Interceptor> = builder.interceptors.toList()

    class Builder {
        internal val params = mutableListOf<Pair<String, String>>()
        internal var converter: Converter? = null
        internal val interceptors = mutableListOf<Interceptor>()

        fun addParam(key: String, value: String) = apply { params += key to value }
        fun converter(converter: Converter) = apply { this.converter = converter }
        fun addInterceptor(interceptor: Interceptor) = apply { interceptors += interceptor }
        fun build() = KalleConfig(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

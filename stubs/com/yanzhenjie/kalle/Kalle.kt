// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: holds the
// settings every request takes.
package com.yanzhenjie.kalle

object Kalle {
    private var config: KalleConfig = KalleConfig.newBuilder().build()

    @JvmStatic
    fun getConfig() = config

    @JvmStatic
    fun setConfig(config: KalleConfig) {
        this.config = config
    }
}

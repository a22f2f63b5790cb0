// Stand-in for drake Net (com.drake.net), which no registry here serves: the base address of relative
// request paths and the Kalle settings every request takes.
package com.drake.net

import android.app.Application
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.KalleConfig

object NetConfig {
    /** Base address that relative request paths are appended to. */
    lateinit var host: String
}

/** Sets the base address and the settings (parameters, converter, interceptors) of every request. */
fun Application.initNet(host: String, config: KalleConfig.Builder.() -> Unit = {}) {
    NetConfig.host = host
    Kalle.setConfig(KalleConfig.newBuilder().apply(config).build())
}

// Stand-in for drake Channel (com.drake.channel), which no registry here serves: the coroutine scope event
// receivers run in: main thread, errors logged, ended by its owner's lifecycle event when it has an owner.
package com.drake.channel

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch as start

open class ChannelScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate +
        CoroutineExceptionHandler { _, e -> Log.e("ChannelScope", "receiver failed", e) } + SupervisorJob()

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): ChannelScope {
        start(block = block)
        return this
    }
}

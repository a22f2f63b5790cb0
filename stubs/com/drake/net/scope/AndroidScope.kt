// Stand-in for drake Net (com.drake.net), which no registry here serves: a coroutine scope on the main
// thread whose errors are logged, not thrown, and which ends with its owner's lifecycle event. Its
// exception handler is the uid the app's requests are cancelled by.
package com.drake.net.scope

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

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
) : CoroutineScope {

    private val exceptionHandler = CoroutineExceptionHandler { _, e -> catch(e) }

    override val coroutineContext: CoroutineContext = Dispatchers.Main + exceptionHandler + SupervisorJob()

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        start(block = block)
        return this
    }

    /** An error the block threw. */
    protected open fun catch(e: Throwable) {
        Log.e("AndroidScope", "scope failed", e)
    }
}

// Stand-in for drake Net (com.drake.net), which no registry here serves: starting coroutines on the main
// thread (alone, with a lifecycle, or for a PageRefreshLayout) and switching dispatchers.
package com.drake.net.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.brv.PageRefreshLayout
import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block] on the main thread; an error is logged. */
fun scope(block: suspend CoroutineScope.() -> Unit): AndroidScope = AndroidScope().launch(block)

/** As [scope], cancelled at [lifeEvent] of this owner. */
fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = AndroidScope(this, lifeEvent).launch(block)

/** As [scope] for the page loader: an error ends the running refresh or load-more as failed. */
fun PageRefreshLayout.scope(block: suspend CoroutineScope.() -> Unit): AndroidScope {
    val page = this
    return object : AndroidScope() {
        override fun catch(e: Throwable) {
            super.catch(e)
            page.finish(false)
        }
    }.launch(block)
}

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

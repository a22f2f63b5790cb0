// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: the running
// calls by request uid, so that a finished coroutine can cancel or forget its request.
package com.yanzhenjie.kalle

import okhttp3.Call
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object NetCancel {
    private val calls = ConcurrentHashMap<Any, MutableList<Call>>()

    fun add(uid: Any?, call: Call) {
        if (uid != null) calls.getOrPut(uid) { CopyOnWriteArrayList() }.add(call)
    }

    /** Cancels every call sent under [uid] and forgets them. */
    fun cancel(uid: Any?) {
        if (uid != null) calls.remove(uid)?.forEach { it.cancel() }
    }

    /** Forgets the calls sent under [uid]. */
    fun remove(uid: Any?) {
        if (uid != null) calls.remove(uid)
    }
}

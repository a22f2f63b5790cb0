// Stand-in for drake Channel (com.drake.channel), which no registry here serves: an app-wide event bus on a
// kotlinx-coroutines BroadcastChannel. Each event carries a tag; receivers pick events by type and tag.
@file:Suppress("DEPRECATION", "OPT_IN_USAGE")

package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class Bus<T>(val event: T, val tag: String = "")

/** The marker event of [sendTag]. */
@PublishedApi internal object TagEvent

val _channel = BroadcastChannel<Bus<Any?>>(Channel.BUFFERED)

fun sendEvent(event: Any?, tag: String = "") {
    _channel.trySend(Bus(event, tag))
}

fun sendTag(tag: String) {
    _channel.trySend(Bus(TagEvent, tag))
}

/** With no [tags] an event must carry no tag; otherwise it must carry one of them. */
@PublishedApi internal fun matches(bus: Bus<*>, tags: Array<out String>) = tags.isEmpty() && bus.tag.isBlank() || tags.contains(bus.tag)

/** Receives events of type [T] with one of [tags] until this owner's [lifeEvent]. */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit,
): ChannelScope = ChannelScope(this, lifeEvent).launch {
    _channel.openSubscription().consumeEach { bus ->
        val event = bus.event
        if (event is T && event !is TagEvent && matches(bus, tags)) block(event)
    }
}

/** Receives the tags sent by [sendTag] that are among [tags] until this owner's [lifeEvent]. */
fun LifecycleOwner.receiveTag(
    vararg tags: String,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String) -> Unit,
): ChannelScope = ChannelScope(this, lifeEvent).launch {
    _channel.openSubscription().consumeEach { bus ->
        if (bus.event === TagEvent && matches(bus, tags)) block(bus.tag)
    }
}

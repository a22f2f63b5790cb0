/*
 * Reads the shared channel until it closes and passes each matching CityModel event to block.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.drake.channel._channel
import com.fensazo.weatherforecast.db.CityModel

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.receiveCityEvents(vararg tags: String, block: suspend (CityModel) -> Unit) {
    for (bus in _channel.openSubscription()) {
        // With no tags, only blank-tagged events pass. With tags "a", an event tagged "b" is
        // skipped.
        if (bus.event !is CityModel || !(tags.isEmpty() && bus.tag.isBlank() || tags.contains(bus.tag))) continue
        block.invoke(bus.event)
    }
}

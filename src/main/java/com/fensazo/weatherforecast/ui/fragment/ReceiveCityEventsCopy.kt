/*
 * Reads every event on the shared channel and runs block for each CityModel event whose tag
 * matches.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.drake.channel._channel
import com.fensazo.weatherforecast.db.CityModel

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.receiveCityEventsCopy(vararg tags: String, block: suspend (CityModel) -> Unit) {
    for (bus in _channel.openSubscription()) {
        // Empty tags let tag "" through; listed tags need an exact match.
        if (bus.event !is CityModel || !(tags.isEmpty() && bus.tag.isBlank() || tags.contains(bus.tag))) continue
        block.invoke(bus.event)
    }
}

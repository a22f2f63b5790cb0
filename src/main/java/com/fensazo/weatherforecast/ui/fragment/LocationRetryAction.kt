/*
 * Retry handler for the state layout. It restarts the shared interval, skipping this if the
 * interval is not yet created, then requests a fresh location with the fragment's context.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.view.View
import com.drake.net.time.Interval
import com.drake.statelayout.StateLayout
import com.fensazo.weatherforecast.utils.LocationProvider

import kotlin.jvm.internal.Ref

internal class LocationRetryAction(
    private val provider: LocationProvider,
    private val interval: Ref.ObjectRef<Interval?>,
    private val fragment: MainFragment
) : (StateLayout, View) -> Unit {
    override fun invoke(layout: StateLayout, view: View) {
        interval.element?.start()
        provider.getLocation(fragment.requireContext())
    }
}

/*
 * Runs on an interval tick that comes before any location result. It shows the same
 * positioning-error layout, permission request and toast as a null location, then stops the
 * interval.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.drake.net.time.Interval
import com.drake.statelayout.StateLayout
import com.drake.tooltip.toast
import com.fensazo.weatherforecast.R

import kotlin.jvm.internal.Ref

internal class LocationTimeoutAction(
    private val interval: Ref.ObjectRef<Interval?>,
    private val fragment: MainFragment
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        fragment.view!!.findViewById<StateLayout>(R.id.state_layout)
            .setErrorLayout(com.bzd.tq.lx.R.layout.layout_positioning_error)
        fragment.view!!.findViewById<StateLayout>(R.id.state_layout).showError()
        fragment.requestLocationPermission()
        fragment.toast("定位失败请重新定位")
        interval.element?.stop()
    }
}

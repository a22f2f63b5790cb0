/*
 * Handles a location result once the timeout interval is stopped. A null location shows the
 * positioning-error layout, asks for permission again and shows a toast. Otherwise a CityModel is
 * built and passed to getData.
 */
package com.fensazo.weatherforecast.ui.fragment

import androidx.lifecycle.Observer
import com.amap.api.location.AMapLocation
import com.bzd.tq.lx.R
import com.drake.net.time.Interval
import com.drake.statelayout.StateLayout
import com.drake.tooltip.toast
import com.fensazo.weatherforecast.db.CityModel

import kotlin.jvm.internal.Ref

internal class LocationResultObserver(
    private val interval: Ref.ObjectRef<Interval?>,
    private val fragment: MainFragment
) : Observer<AMapLocation?> {
    override fun onChanged(location: AMapLocation?) {
        // The interval must exist before any result arrives, because a null element throws here.
        interval.element!!.stop()
        if (location == null) {
            fragment.view!!.findViewById<StateLayout>(com.fensazo.weatherforecast.R.id.state_layout)
                .setErrorLayout(R.layout.layout_positioning_error)
            fragment.view!!.findViewById<StateLayout>(com.fensazo.weatherforecast.R.id.state_layout).showError()
            fragment.requestLocationPermission()
            fragment.toast("定位失败请重新定位")
        } else {
            val city = location.city ?: ""
            val district = location.district ?: ""
            var cityModel = CityModel(city, district)
            // A previously chosen city wins over the located one, so the location is used only
            // when previousCity is null.
            if (fragment.previousCity != null) {
                cityModel = fragment.previousCity!!
            }
            fragment.getData(cityModel)
        }
    }
}

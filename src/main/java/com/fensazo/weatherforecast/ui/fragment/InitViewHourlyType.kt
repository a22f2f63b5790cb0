/*
 * Maps Hourly results to item_hourly in typePool; whichever of this and InitJisuHourlyType runs
 * last decides the entry.
 */
package com.fensazo.weatherforecast.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.bzd.tq.lx.R
import com.drake.brv.BindingAdapter
import com.fensazo.weatherforecast.model.WeatherModel

object InitViewHourlyType :(BindingAdapter, RecyclerView)->Unit{
    override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
        adapter.typePool[WeatherModel.Result.Hourly::class.java] = InitViewHourlyLayout(R.layout.item_hourly)
    }

}

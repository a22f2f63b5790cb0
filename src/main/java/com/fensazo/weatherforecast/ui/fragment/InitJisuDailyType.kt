/*
 * Makes every Daily result in the adapter render with item_day, by mapping its class in typePool
 * to InitJisuDailyLayout.
 */
package com.fensazo.weatherforecast.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.bzd.tq.lx.R
import com.drake.brv.BindingAdapter
import com.fensazo.weatherforecast.model.WeatherModel

object InitJisuDailyType :(BindingAdapter, RecyclerView)->Unit{
    override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
        adapter.typePool[WeatherModel.Result.Daily::class.java] = InitJisuDailyLayout(R.layout.item_day)
    }

}

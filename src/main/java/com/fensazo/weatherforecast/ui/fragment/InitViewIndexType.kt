/*
 * Maps Index results to item_life2 in typePool, overwriting any entry InitJisuIndexType set for
 * the same class.
 */
package com.fensazo.weatherforecast.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.bzd.tq.lx.R
import com.drake.brv.BindingAdapter
import com.fensazo.weatherforecast.model.WeatherModel

object InitViewIndexType :(BindingAdapter, RecyclerView)->Unit{
    override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
        adapter.typePool[WeatherModel.Result.Index::class.java] = InitViewIndexLayout(R.layout.item_life2)
    }

}

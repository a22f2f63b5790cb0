/*
 * Adapts a StateLayout refresh callback to MainFragment.getData, ignoring the layout and view and
 * always fetching for the model captured at construction.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.view.View
import com.drake.statelayout.StateLayout
import com.fensazo.weatherforecast.db.CityModel

class InitDataRefresh(
    private val fragment: MainFragment,
    private val model: CityModel,
) : (StateLayout, View) -> Unit {
    override fun invoke(layout: StateLayout, view: View) {
        fragment.getData(model)
    }

}

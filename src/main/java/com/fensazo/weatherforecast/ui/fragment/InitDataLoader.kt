/*
 * Wires a refresh callback for the given city model into the fragment's state layout, then
 * switches that layout to its loading state.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.drake.statelayout.StateLayout
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.db.CityModel

class InitDataLoader(
    private val fragment: MainFragment,
) {
    /**
     * Needs the fragment's view to exist, because view!! throws otherwise.
     */
    fun load(model: CityModel) {
        // 设置刷新回调并显示加载状态
        val stateLayout = fragment.view!!.findViewById<StateLayout>(R.id.state_layout)
        // onRefresh returns the layout itself, so showLoading chains on the same instance with
        // InitDataRefresh already registered.
        stateLayout.onRefresh(InitDataRefresh(fragment, model))
            .showLoading()
    }

}

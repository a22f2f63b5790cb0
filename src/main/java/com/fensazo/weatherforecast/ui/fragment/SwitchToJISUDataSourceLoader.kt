/*
 * Marks the fragment as using the JISU data source and puts its state layout into loading, all on
 * the main thread.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.drake.net.utils.withMain
import com.drake.statelayout.StateLayout
import com.fensazo.weatherforecast.R

class SwitchToJISUDataSourceLoader(private val fragment: MainFragment) {
    suspend operator fun invoke() = withMain {
        fragment.isUseJSDataSource = true
        fragment.binding.refreshing = fragment.isUseJSDataSource
        // showEmpty runs before showLoading, so the layout ends in the loading state.
        fragment.view!!.findViewById<StateLayout>(R.id.state_layout).showEmpty()
        fragment.view!!.findViewById<StateLayout>(R.id.state_layout).showLoading()
    }
}

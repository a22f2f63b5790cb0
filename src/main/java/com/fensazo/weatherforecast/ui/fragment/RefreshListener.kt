/*
 * Pull-to-refresh handler that throttles reloads: a pull more than UnitUtils.MIN after the
 * previous one refetches data for previousCity, while a quicker pull only closes the indicator
 * after a delay.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.drake.brv.PageRefreshLayout
import com.fensazo.library.utils.UnitUtils
import com.fensazo.library.utils.delayed
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshListener(
    private val pageLayout: PageRefreshLayout,
    private val fragment: MainFragment,
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 如果刷新间隔超过60秒
        if (System.currentTimeMillis() - fragment.refreshTime > UnitUtils.MIN) {
            // Both flags end up false here, since refreshing copies the value just set.
            fragment.isUseJSDataSource = false
            fragment.binding.refreshing = fragment.isUseJSDataSource
            // Nothing to fetch before the first city.
            fragment.previousCity?.let { fragment.getData(it) }
            // The indicator closes right away, without waiting for getData to finish.
            pageLayout.finishRefresh()
        } else {
            delayed(2000) { pageLayout.finishRefresh() }
        }
        // Recorded on both branches, so a run of quick pulls keeps restarting the throttle window.
        fragment.refreshTime = System.currentTimeMillis()
    }

}

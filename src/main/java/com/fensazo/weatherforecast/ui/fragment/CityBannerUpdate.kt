/*
 * Callback that reloads the cityBanner view with the fragment's current cities list, each time it
 * is invoked.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.fensazo.weatherforecast.R
import com.youth.banner.Banner

class CityBannerUpdate(
    private val fragment: MainFragment,
) : () -> Unit {
    override fun invoke() {
        // Must run while the fragment has a view, otherwise view!! throws.
        val banner = fragment.view!!.findViewById<Banner<*, *>>(R.id.cityBanner)
        banner.setDatas(fragment.cities as List<Nothing>)
    }

}

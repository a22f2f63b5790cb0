/*
 * Passes MainFragment.updateCityBanner a CityBannerUpdate bound to that same fragment.
 */
package com.fensazo.weatherforecast.ui.fragment

class CityBannerInit(
    private val fragment: MainFragment,
) {
    fun update() {
        fragment.updateCityBanner(CityBannerUpdate(fragment))
    }

}

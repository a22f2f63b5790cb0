package com.fensazo.weatherforecast.ui.fragment

// No-op default callback for updateCityBanner
object UpdateCityBannerCallback : () -> Unit {
    /**
     * Does nothing, for callers of updateCityBanner that need no extra work.
     */
    override fun invoke() {

    }
}

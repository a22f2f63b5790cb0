/*
 * Selects the city named in m on the second city banner and stores it as the fragment's
 * previousCity, in a coroutine launched through scope each time the object is invoked.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.drake.net.utils.scope
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.db.CityModel
import com.fensazo.weatherforecast.model.WeatherModel
import com.youth.banner.Banner

class SetJiSUDataLoader(private val fragment: MainFragment, private val m: WeatherModel.Result) :
    () -> Unit {
    override fun invoke() {
        scope{
            fragment.cities.forEachIndexed { index, it ->
                if (it.city == m.city) {
                    fragment.previousCity = it
                    // For the matching city the start position is index + 1, set before setDatas;
                    // if no city matches, nothing changes.
                    fragment.view!!.findViewById<Banner<CityModel, MainFragment.CityBannerAdapter>>(R.id.cityBanner2)
                        .setStartPosition(index + 1)
                    fragment.view!!.findViewById<Banner<CityModel, MainFragment.CityBannerAdapter>>(R.id.cityBanner2)
                        .setDatas(fragment.cities)
                }
            }
        }
    }
}

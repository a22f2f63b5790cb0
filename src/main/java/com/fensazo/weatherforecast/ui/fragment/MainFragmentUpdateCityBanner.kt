/*
 * Reloads every stored city on the IO dispatcher, replaces the contents of the fragment's cities
 * list with them, then calls onFinish on the main thread.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.fensazo.weatherforecast.utils.DB

internal suspend fun MainFragment.updateCityBanner(onFinish: () -> Unit) {
    withIO {
        DB.city().loadAll().also {
            cities.clear()
            cities.addAll(it)
            withMain {
                onFinish()
            }
        }
    }
}

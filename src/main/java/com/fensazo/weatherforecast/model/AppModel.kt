/*
 * Exposes three app settings as properties backed by one Preferences instance; each getter reads
 * and each setter writes a fixed key, with defaults empty, false and true.
 */
package com.fensazo.weatherforecast.model

import com.fensazo.library.utils.Preferences

object AppModel {
    private val preferences  = Preferences()
    /**
     * The !! throws if the stored value comes back null.
     */
    var lastUpdateTime: String
        get() = preferences.getString("last_update_time","")!!
        set(str) = preferences.putString("last_update_time",str)
    var isAgree: Boolean
        get() = preferences.getBoolean("is_agree",false)
        set(isAgree) = preferences.putBoolean("is_agree",isAgree)
    /**
     * True until isFirstOpen = false has been stored.
     */
    var isFirstOpen: Boolean
        get() = preferences.getBoolean("is_first_open",true)
        set(isFirst) = preferences.putBoolean("is_first_open",isFirst)
}

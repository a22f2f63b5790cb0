package com.fensazo.weatherforecast.model

import com.fensazo.library.utils.Preferences

/**
 * The signed-in user, kept in preferences beside AppModel's values: logged out and "" when unset.
 */
object UserModel {
    private val preferences = Preferences()
    var isLogin: Boolean
        get() = preferences.getBoolean("is_login", false)
        set(isLogin) = preferences.putBoolean("is_login", isLogin)
    var tel: String
        get() = preferences.getString("tel", "")!!
        set(tel) = preferences.putString("tel", tel)
}

package com.fensazo.weatherforecast.model

import com.fensazo.library.utils.Preferences

/**
 * Stored values and their defaults when unset: last update time "", agreement false, first open
 * true.
 */
object AppModel {
    private val preferences  = Preferences()
    fun getLastUpdateTime():String{
        return preferences.getString("last_update_time","")!!
    }
    fun setLastUpdateTime(str:String?){
        preferences.putString("last_update_time",str)
    }
    fun isAgree():Boolean{
       return  preferences.getBoolean("is_agree",false)
    }
    fun setAgree(isAgree:Boolean){
        preferences.putBoolean("is_agree",isAgree)
    }
    /**
     * Returns true until setFirstOpen(false) has been stored.
     */
    fun isFirstOpen():Boolean{
        return  preferences.getBoolean("is_first_open",true)
    }
    fun setFirstOpen(isFirst:Boolean){
        preferences.putBoolean("is_first_open",isFirst)
    }
}

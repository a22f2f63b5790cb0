/*
 * Parses a response body string into the requested type with a Gson instance built to serialize
 * nulls, and passes "msg" as the base converter's message argument.
 */
package com.fensazo.weatherforecast.ui.net

import com.drake.net.convert.DefaultConvert
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.reflect.Type

class WallpaperConvert :DefaultConvert(message = "msg") {
    val GSON: Gson = GsonBuilder().serializeNulls().create()
    override fun <S> String.parseBody(succeed: Type): S {
        return GSON.fromJson(this,succeed)
    }
}

package com.fensazo.weatherforecast.utils

import com.gtdev5.geetolsdk.http.callback.BaseCallback
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils

/**
 * Form POSTs to absolute URLs (the sign-in server), answered through the SDK's callback: the
 * answer is parsed into the callback's type and delivered on the main thread.
 */
class HttpUtilsNew private constructor() {
    /** [tag] is taken as the callers pass it ("") and not sent. */
    fun <T> post(url: String, params: Map<String, String>, callback: BaseCallback<T>, tag: String) {
        HttpUtils.getInstance().post(url, params, callback)
    }

    companion object {
        private val instance = HttpUtilsNew()

        @JvmStatic
        fun getInstance(): HttpUtilsNew = instance
    }
}

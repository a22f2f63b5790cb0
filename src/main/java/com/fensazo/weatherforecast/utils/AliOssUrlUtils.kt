package com.fensazo.weatherforecast.utils

import com.gtdev5.geetolsdk.mylibrary.util.CommonUtils

/** Public address of an uploaded picture: the upload endpoint of the app config, bucket and name. */
object AliOssUrlUtils {
    @JvmStatic
    fun getUrl(bucket: String, objectName: String): String =
        "${CommonUtils.getAliOssConfig()?.endpoint.orEmpty().trimEnd('/')}/$bucket/$objectName"
}

package com.jalvazo.screenshot.model.i

import android.view.View

/**
 * Turns a view into a bitmap and hands it to callBack.
 */
interface IBitmapConvert {
    fun convert(view: View, callBack: IBitmapConvertCallBack)
}

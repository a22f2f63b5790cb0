package com.jalvazo.screenshot.model.i

import android.graphics.Bitmap

/**
 * bitmap is null when the view could not be drawn.
 */
interface IBitmapConvertCallBack {
    fun onResult(bitmap: Bitmap?)
}

/*
 * Declares screen capture as four takeCapture overloads, each shorter one leaving out the last of
 * width, bottomBitmap and topBitmap. None of them returns a value: the saved image, or null when
 * it could not be saved, reaches callBack.
 */
package com.jalvazo.screenshot.model.i

import android.content.Context
import android.graphics.Bitmap
import android.view.View

/**
 * Capture a view, with optional bitmaps above and below it, into one saved image.
 */
interface IScreenShot {

    fun takeCapture(
            context: Context,
            view: View,
            topBitmap: Bitmap?,
            bottomBitmap: Bitmap?,
            width: Int,
            callBack: IScreenShotCallBack
    )

    fun takeCapture(
            context: Context,
            view: View,
            topBitmap: Bitmap?,
            bottomBitmap: Bitmap?,
            callBack: IScreenShotCallBack
    )

    fun takeCapture(
            context: Context,
            view: View,
            topBitmap: Bitmap?,
            callBack: IScreenShotCallBack
    )

    fun takeCapture(
            context: Context,
            view: View,
            callBack: IScreenShotCallBack
    )
}

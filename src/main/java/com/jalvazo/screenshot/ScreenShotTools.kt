/*
 * Exposes one shared entry point that forwards every capture request unchanged to a lazily built
 * ScreenShotImpl wired with a BitmapConvertImpl. Callers go through instance and pick an overload
 * by how many extra bitmaps they pass.
 */
package com.jalvazo.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.jalvazo.screenshot.model.engine.BitmapConvertImpl
import com.jalvazo.screenshot.model.engine.ScreenShotImpl
import com.jalvazo.screenshot.model.i.IScreenShotCallBack
import kotlin.LazyThreadSafetyMode

class ScreenShotTools private constructor() {

    companion object {
        /**
         * Built once, on first access; the synchronized lazy stops concurrent first callers from
         * making two instances, and the private constructor blocks any other.
         */
        val instance: ScreenShotTools by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ScreenShotTools()
        }
    }

    private val screenShot: ScreenShotImpl by lazy {
        ScreenShotImpl(BitmapConvertImpl())
    }

    /**
     * Only this overload lets the caller set the output width; the shorter ones use the display
     * width.
     */
    fun takeCapture(
            context: Context,
            view: View,
            topBitmap: Bitmap?,
            bottomBitmap: Bitmap?,
            width: Int,
            callBack: IScreenShotCallBack
    ) {
        screenShot.takeCapture(context, view, topBitmap, bottomBitmap, width, callBack)
    }

    fun takeCapture(
            context: Context,
            view: View,
            topBitmap: Bitmap?,
            bottomBitmap: Bitmap?,
            callBack: IScreenShotCallBack
    ) {
        screenShot.takeCapture(context, view, topBitmap, bottomBitmap, callBack)
    }

    fun takeCapture(
            context: Context,
            view: View,
            topBitmap: Bitmap?,
            callBack: IScreenShotCallBack
    ) {
        screenShot.takeCapture(context, view, topBitmap, callBack)
    }

    fun takeCapture(
            context: Context,
            view: View,
            callBack: IScreenShotCallBack
    ) {
        screenShot.takeCapture(context, view, callBack)
    }


}

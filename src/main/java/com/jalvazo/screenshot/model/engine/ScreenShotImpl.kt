/*
 * Captures a view through the injected IBitmapConvert and joins it with optional top and bottom
 * bitmaps, in the order top, view, bottom, using combineBitmapsIntoOnlyOne. The joined bitmap and
 * the caller's callback then go to savingBitmapIntoFile. Everything after the capture runs inside
 * the converter's callback. Overloads that take extra bitmaps fall back to the view-only overload
 * when none are given. Only the view-only overload checks whether an Activity context is
 * finishing.
 */
package com.jalvazo.screenshot.model.engine

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.jalvazo.screenshot.model.config.ScreenShotConfig
import com.jalvazo.screenshot.model.i.IBitmapConvert
import com.jalvazo.screenshot.model.i.IBitmapConvertCallBack
import com.jalvazo.screenshot.model.i.IScreenShot
import com.jalvazo.screenshot.model.i.IScreenShotCallBack
import com.jalvazo.screenshot.utils.combineBitmapsIntoOnlyOne
import com.jalvazo.screenshot.utils.savingBitmapIntoFile

class ScreenShotImpl(private var mBitmapConvert: IBitmapConvert) : IScreenShot {

    override fun takeCapture(
            context: Context,
            view: View,
            topBitmap: Bitmap?,
            bottomBitmap: Bitmap?,
            width: Int,
            callBack: IScreenShotCallBack
    ) {
        // With neither extra bitmap, the caller's width is dropped, because the view-only overload
        // uses the display width.
        if (topBitmap == null && bottomBitmap == null) {
            takeCapture(context, view, callBack)
            return
        }

        mBitmapConvert.convert(view, object : IBitmapConvertCallBack {

            override fun onResult(bitmap: Bitmap?) {
                // A null capture ends the chain here, so callBack is never invoked for this
                // request.
                bitmap ?: return

                // The list keeps the order top, view, bottom; for example, giving only
                // bottomBitmap produces [view, bottom].
                val list = mutableListOf<Bitmap>()

                topBitmap?.also {
                    list.add(it)
                }

                list.add(bitmap)

                bottomBitmap?.also {
                    list.add(it)
                }

                // MAX_SCREEN_SHOT_HEIGHT is read at call time, so changes to that config apply to
                // later captures.
                val target = combineBitmapsIntoOnlyOne(
                        context,
                        list,
                        width,
                        ScreenShotConfig.MAX_SCREEN_SHOT_HEIGHT
                )
                savingBitmapIntoFile(context, target, callBack)
            }
        })
    }

    override fun takeCapture(
            context: Context,
            view: View,
            topBitmap: Bitmap?,
            bottomBitmap: Bitmap?,
            callBack: IScreenShotCallBack
    ) {
        // This overload has no finishing check of its own before it starts capturing.
        if (topBitmap == null && bottomBitmap == null) {
            takeCapture(context, view, callBack)
            return
        }

        mBitmapConvert.convert(view, object : IBitmapConvertCallBack {

            override fun onResult(bitmap: Bitmap?) {
                bitmap ?: return

                val list = mutableListOf<Bitmap>()

                topBitmap?.also {
                    list.add(it)
                }

                list.add(bitmap)

                bottomBitmap?.also {
                    list.add(it)
                }

                // The width comes from the current display, for example 1080 on a screen 1080
                // pixels wide.
                val target = combineBitmapsIntoOnlyOne(
                        context,
                        list,
                        context.resources.displayMetrics.widthPixels,
                        ScreenShotConfig.MAX_SCREEN_SHOT_HEIGHT
                )

                savingBitmapIntoFile(context, target, callBack)
            }
        })
    }

    override fun takeCapture(
            context: Context,
            view: View,
            topBitmap: Bitmap?,
            callBack: IScreenShotCallBack
    ) {
        // Here only topBitmap is optional; when it is null, the request becomes a plain view
        // capture.
        if (topBitmap == null) {
            takeCapture(context, view, callBack)
            return
        }

        mBitmapConvert.convert(view, object : IBitmapConvertCallBack {

            override fun onResult(bitmap: Bitmap?) {
                bitmap ?: return

                val list = mutableListOf<Bitmap>()

                // The early return above guarantees topBitmap is non-null, so it always comes
                // before the view.
                list.add(topBitmap)

                list.add(bitmap)

                val target = combineBitmapsIntoOnlyOne(
                        context,
                        list,
                        context.resources.displayMetrics.widthPixels,
                        ScreenShotConfig.MAX_SCREEN_SHOT_HEIGHT
                )
                savingBitmapIntoFile(context, target, callBack)
            }
        })
    }

    override fun takeCapture(
            context: Context,
            view: View,
            callBack: IScreenShotCallBack
    ) {

        // The check runs once, before capturing. A context that is not an Activity skips it, and
        // the check is not repeated before saving.
        if (context is Activity) {
            //防止Activity被销毁，再次耗时触发回调
            if (context.isFinishing) {
                return
            }
        }

        mBitmapConvert.convert(view, object : IBitmapConvertCallBack {

            override fun onResult(bitmap: Bitmap?) {
                bitmap ?: return

                val list = mutableListOf<Bitmap>()

                // A single-item list still goes through combineBitmapsIntoOnlyOne with the same
                // width and height limits.
                list.add(bitmap)

                val target = combineBitmapsIntoOnlyOne(
                        context,
                        list,
                        context.resources.displayMetrics.widthPixels,
                        ScreenShotConfig.MAX_SCREEN_SHOT_HEIGHT
                )

                savingBitmapIntoFile(context, target, callBack)

            }

        })
    }


}

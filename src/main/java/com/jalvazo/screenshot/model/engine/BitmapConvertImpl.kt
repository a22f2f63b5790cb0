package com.jalvazo.screenshot.model.engine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.jalvazo.screenshot.model.i.IBitmapConvert
import com.jalvazo.screenshot.model.i.IBitmapConvertCallBack

/**
 * Draws a laid-out view into a bitmap of its size. For a scroll view the whole content (its child)
 * is drawn, not only the visible part. A view not laid out yet (size 0) gives null.
 */
class BitmapConvertImpl : IBitmapConvert {

    override fun convert(view: View, callBack: IBitmapConvertCallBack) {
        val target = if ((view is ScrollView || view is NestedScrollView) && (view as android.view.ViewGroup).childCount > 0) {
            view.getChildAt(0)
        } else {
            view
        }
        if (target.width <= 0 || target.height <= 0) {
            callBack.onResult(null)
            return
        }
        val bitmap = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
        target.draw(Canvas(bitmap))
        callBack.onResult(bitmap)
    }
}

package com.jalvazo.screenshot.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import com.jalvazo.screenshot.model.ScreenBitmap
import com.jalvazo.screenshot.model.config.ScreenShotConfig
import com.jalvazo.screenshot.model.i.IScreenShotCallBack
import java.io.File
import java.io.FileOutputStream

/**
 * Stacks bitmaps top to bottom, each scaled to width, on the content background. The result is cut
 * at maxHeight.
 */
fun combineBitmapsIntoOnlyOne(context: Context, bitmaps: List<Bitmap>, width: Int, maxHeight: Int): Bitmap {
    val heights = bitmaps.map { it.height * width / it.width }
    val result = Bitmap.createBitmap(width, heights.sum().coerceAtMost(maxHeight), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawColor(Color.BLACK or ScreenShotConfig.COLOR_CONTENT_BG)
    var top = 0
    bitmaps.forEachIndexed { i, bitmap ->
        canvas.drawBitmap(bitmap, null, Rect(0, top, width, top + heights[i]), null)
        top += heights[i]
    }
    return result
}

/**
 * Saves bitmap as a PNG under the cache folder's screenshot/ and reports it on the main thread;
 * null when writing fails.
 */
fun savingBitmapIntoFile(context: Context, bitmap: Bitmap, callBack: IScreenShotCallBack) {
    val screenBitmap = try {
        val dir = File(context.externalCacheDir ?: context.cacheDir, "screenshot").apply { mkdirs() }
        val file = File(dir, "screenshot_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ScreenBitmap().apply {
            this.bitmap = bitmap
            name = file.name
            filePath = file.absolutePath
        }
    } catch (e: Exception) {
        null
    }
    Handler(Looper.getMainLooper()).post { callBack.onResult(screenBitmap) }
}

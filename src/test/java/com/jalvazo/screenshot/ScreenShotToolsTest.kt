/*
 * Robolectric tests of ScreenShotTools.takeCapture with native graphics, so saved images can be
 * decoded and their pixels read. Each test lays out a red View or a ScrollView at screen width,
 * optionally with solid bitmaps to stack, and runs the capture through capture(). capture()
 * returns the ScreenBitmap the callback received after the main looper idles. The file at its
 * filePath is decoded to check its height and its pixel rows.
 */
package com.jalvazo.screenshot

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.jalvazo.screenshot.model.ScreenBitmap
import com.jalvazo.screenshot.model.config.ScreenShotConfig
import com.jalvazo.screenshot.model.i.IScreenShotCallBack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenShotToolsTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val screenWidth = activity.resources.displayMetrics.widthPixels

    /**
     * Measured and laid out exactly, so the view has a real size to draw at screen width.
     */
    private fun laidOut(height: Int) = View(activity).apply {
        setBackgroundColor(Color.RED)
        measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, screenWidth, height)
    }

    private fun filled(height: Int, color: Int) =
        Bitmap.createBitmap(screenWidth, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun decoded(file: File) = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    private fun capture(take: (IScreenShotCallBack) -> Unit): ScreenBitmap {
        var saved: ScreenBitmap? = null
        take(object : IScreenShotCallBack {
            override fun onResult(screenBitmap: ScreenBitmap?) { saved = screenBitmap }
        })
        // Runs the work posted to the main looper. saved!! fails if no callback came by then.
        shadowOf(Looper.getMainLooper()).idle()
        return saved!!
    }

    @Test
    fun viewWithTopBitmapSavedAsOneImageOfTheSummedHeight() {
        val saved = capture { ScreenShotTools.instance.takeCapture(activity, laidOut(300), filled(120, Color.BLUE), it) }

        val file = File(saved.filePath)
        // The saved file is the only entry in its folder, and the ScreenBitmap's name matches the
        // file name.
        assertEquals(listOf(file), file.parentFile!!.listFiles()!!.toList())
        assertEquals(saved.name, file.name)
        val image = decoded(file)
        // The height is 120 + 300 = 420.
        assertEquals(listOf(screenWidth, 420), listOf(image.width, image.height))
        // Row 119 is the bitmap's last row and row 120 is the view's first, so the bitmap sits
        // above the view.
        assertEquals(listOf(Color.BLUE, Color.RED), listOf(image.getPixel(5, 119), image.getPixel(5, 120)))
    }

    @Test
    fun scrollViewCapturedWithItsWholeContent() {
        val scroll = ScrollView(activity).apply {
            addView(View(activity).apply { minimumHeight = 900 }, ViewGroup.LayoutParams(screenWidth, 900))
            measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            layout(0, 0, screenWidth, 300)
        }
        val saved = capture { ScreenShotTools.instance.takeCapture(activity, scroll, it) }
        // The image takes the full 900 px content, not the 300 px viewport.
        assertEquals(900, decoded(File(saved.filePath)).height)
    }

    @Test
    fun imageTallerThanTheLimitIsCut() {
        val limit = ScreenShotConfig.MAX_SCREEN_SHOT_HEIGHT
        // The static limit is lowered for this test and restored in finally so other tests see the
        // old value.
        ScreenShotConfig.MAX_SCREEN_SHOT_HEIGHT = 500
        try {
            val saved = capture {
                ScreenShotTools.instance.takeCapture(activity, laidOut(300), filled(120, Color.BLUE), filled(200, Color.GREEN), it)
            }
            val image = decoded(File(saved.filePath))
            assertEquals(500, image.height)
            // The uncut height is 120 + 300 + 200 = 620, cut to 500. The view fills rows 120–419
            // and the green bitmap starts at 420, so row 499 is green and its last 120 rows are
            // dropped.
            assertEquals(listOf(Color.RED, Color.GREEN), listOf(image.getPixel(5, 419), image.getPixel(5, 499)))
        } finally {
            ScreenShotConfig.MAX_SCREEN_SHOT_HEIGHT = limit
        }
    }
}

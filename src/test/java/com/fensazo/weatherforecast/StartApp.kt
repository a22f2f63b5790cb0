package com.fensazo.weatherforecast

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManagerGlobal
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README "Start"): `mvn -B test -Dtest=StartApp`. Starts the stand-in server,
 * then the app as Android does: the manifest's Application (Robolectric creates it), the launcher
 * activity of the manifest, its main looper run for `-Dstart.seconds` (default 5) seconds; then saves
 * the screen (every window, dialogs included) to target/start.png. Not named *Test, so `mvn test`
 * leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("stand-in server at ${TestServer.start()}")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        Robolectric.buildActivity(launcher, launch).setup()

        val end = System.currentTimeMillis() + 1000L * (System.getProperty("start.seconds") ?: "5").toLong()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }

        val png = File("target/start.png").absoluteFile
        png.outputStream().use { screen().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to $png")
        assertTrue(png.length() > 0)
    }

    companion object {
        /** Every window, oldest first, placed by its gravity as the window manager would, dim included. */
        fun screen(): Bitmap {
            val size = Point().also { (RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(it) }
            val screen = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(screen)
            for (view in WindowManagerGlobal.getInstance().windowViews) {
                val lp = view.layoutParams as WindowManager.LayoutParams
                if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
                }
                val at = Rect()
                Gravity.apply(lp.gravity, view.width, view.height, Rect(0, 0, size.x, size.y), at)
                canvas.save()
                canvas.translate(at.left.toFloat(), at.top.toFloat())
                view.draw(canvas)
                canvas.restore()
            }
            return screen
        }
    }
}

package com.fensazo.weatherforecast

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManagerGlobal
import com.amap.api.location.AMapLocationClient
import com.fensazo.weatherforecast.model.AppModel
import com.fensazo.weatherforecast.utils.LocationProvider
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * The start command (README "Start"): `mvn -B test -Dtest=StartApp`. Starts the stand-in server,
 * then the app as Android does: the manifest's Application (Robolectric creates it), the launcher
 * activity of the manifest, its main looper run for `-Dstart.seconds` (default 5) seconds, the activities
 * the app starts or finishes started or ended as the system would; then saves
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
        System.getProperty("start.location")?.let { returningUserAt(app, it) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val running = mutableListOf<ActivityController<out Activity>>(Robolectric.buildActivity(launcher, launch).setup())

        val end = System.currentTimeMillis() + 1000L * (System.getProperty("start.seconds") ?: "5").toLong()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            system(running)
            Thread.sleep(10)
        }

        val png = File("target/start.png").absoluteFile
        png.outputStream().use { screen().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to $png")
        assertTrue(png.length() > 0)
    }

    /**
     * `-Dstart.location=城市/区`: a returning user (terms agreed, logged in) on a device at that place;
     * App, already created, then asks for the fix as it does at the start of an agreed user.
     */
    private fun returningUserAt(app: Application, place: String) {
        val (city, district) = place.split("/")
        AppModel.isAgree = true
        PrefsManager.getInstance().putBoolean("login", true)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.0; longitude = 120.0; time = System.currentTimeMillis()
        })
        shadowOf(AMapLocationClient.geocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply {
            locality = city; subLocality = district
        }))
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
        LocationProvider.instance.getLocation(app)
    }

    companion object {
        /**
         * What the system does for the app, once: start the activity it asked for (one of launch mode
         * singleTask that is already running is brought back instead: the activities above it end and
         * it gets the intent), end those it finished. [running] is the task, bottom first.
         */
        fun system(running: MutableList<ActivityController<out Activity>>) {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).nextStartedActivity?.let { next ->
                val task = running.indexOfFirst { it.get().componentName == next.component }
                if (task >= 0 && app.packageManager.getActivityInfo(next.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                    running.drop(task + 1).forEach { it.get().finish() }
                    running[task].newIntent(next)
                } else {
                    val activity = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                    running += Robolectric.buildActivity(activity, next).setup()
                }
            }
            running.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); running -= it }
        }

        /**
         * Every window stacked by its type (an activity's base window under its dialogs), placed by
         * its gravity as the window manager would, dim included.
         */
        fun screen(): Bitmap {
            val size = Point().also { (RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(it) }
            val screen = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(screen)
            for (view in WindowManagerGlobal.getInstance().windowViews.sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }) {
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

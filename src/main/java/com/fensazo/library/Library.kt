package com.fensazo.library

import android.app.Activity
import android.app.Application
import android.os.Bundle

private lateinit var application: Application

/**
 * Activities alive now, oldest first; kept by the callbacks registered in [initLibrary] so that
 * BaseActivity.finishAll can close every screen, also those not built on BaseActivity.
 */
internal val activities = mutableListOf<Activity>()

/**
 * Called once from Application.onCreate: keeps the application for [getApp] and tracks activities.
 */
fun initLibrary(app: Application) {
    application = app
    app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    })
}

/**
 * The application given to [initLibrary].
 */
fun getApp(): Application = application

/**
 * Finishes every activity that is alive.
 */
fun finishAllActivities() {
    activities.toList().forEach { it.finish() }
}

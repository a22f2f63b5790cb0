// Stand-in for drake Tooltip (com.drake.tooltip), which no registry here serves: a short android Toast,
// shown on the main thread whatever thread asks for it.
package com.drake.tooltip

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.toast(msg: CharSequence?) {
    val app = applicationContext
    if (Looper.myLooper() == Looper.getMainLooper()) Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
    else Handler(Looper.getMainLooper()).post { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
}

fun Fragment.toast(msg: CharSequence?) {
    context?.toast(msg)
}

// Stand-in for Kongzue DialogV3's WaitDialog (com.kongzue.dialog.v3, called as class `a`), which no
// registry here serves: a progress dialog with a message, closed by TipDialog.dismiss().
package com.kongzue.dialog.v3

import android.app.Activity
import android.app.ProgressDialog

class a : TipDialog() {
    companion object {
        /** WaitDialog.show(activity, message) under the name the code calls. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun F(activity: Activity, message: String): TipDialog {
            TipDialog.dismiss()
            TipDialog.shown = ProgressDialog(activity).apply {
                setMessage(message)
                setCancelable(false)
                show()
            }
            return a()
        }
    }
}

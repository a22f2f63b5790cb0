// Stand-in for Kongzue DialogV3's WaitDialog (com.kongzue.dialog.v3), which no registry here serves: a progress dialog with a message, closed by TipDialog.dismiss().
package com.kongzue.dialog.v3

import android.app.Activity
import android.app.ProgressDialog

class WaitDialog : TipDialog() {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun show(activity: Activity, message: String): TipDialog {
            TipDialog.dismiss()
            TipDialog.shown = ProgressDialog(activity).apply {
                setMessage(message)
                setCancelable(false)
                show()
            }
            return WaitDialog()
        }
    }
}

// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3), which no registry here serves: one tip/progress
// dialog at a time, closed by the static dismiss().
package com.kongzue.dialog.v3

import android.app.Dialog

open class TipDialog {
    companion object {
        internal var shown: Dialog? = null

        /** Closes the dialog on screen, if any. */
        @JvmStatic
        fun dismiss() {
            shown?.takeIf { it.isShowing }?.dismiss()
            shown = null
        }
    }
}

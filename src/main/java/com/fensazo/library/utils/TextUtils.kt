/*
 * Copies a string to the system clipboard as plain text under the label "Label", optionally
 * showing a toast; the Fragment form delegates to its host activity.
 */
package com.fensazo.library.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import com.drake.tooltip.toast

fun Context.copyText(content: String, isToast: Boolean = false, toastContent: String = "复制完成") {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // 将文本内容放到系统剪贴板里。
    clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", content))
    if (isToast) toast(toastContent)
}

fun Fragment.copyText(content: String, isToast: Boolean = false, toastContent: String = "复制完成") {
    // requireActivity throws IllegalStateException when the fragment is not attached.
    requireActivity().copyText(content, isToast, toastContent)
}

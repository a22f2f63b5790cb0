/*
 * Helpers that open a Preferences instance by name, defaulting to the app's package name, run a
 * batch of edits through a block, and store any Serializable as a Base64 string under a key.
 */
package com.fensazo.library.utils

import android.content.SharedPreferences
import android.util.Base64
import com.fensazo.library.getApp
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable

fun getPreferences(name: String = getApp().packageName): Preferences {
    return Preferences(name)
}

fun getEdit(name: String = getApp().packageName, commit: Boolean = false, block: SharedPreferences.Editor.() -> Unit) {
    val edit = Preferences(name).edit()
    block(edit)
    // apply writes asynchronously and is the default; commit writes synchronously, and its Boolean
    // result is dropped.
    if (commit) edit.commit() else edit.apply()
}

fun SharedPreferences.Editor.putAny(key: String, any: Serializable) {
    try {
        //第一步是序列化存储对象
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(any)
        //生成的字符串，再用base64编码
        val base64: String = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        this.putString(key, base64)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/*
 * Wraps one SharedPreferences file, named after the app's package by default and opened through
 * getApp(). Getters forward to sp with defaults, while each put, remove or clear opens its own
 * editor and applies it asynchronously. putAny and getAny work as a pair: an object is
 * Java-serialized, Base64-encoded and stored as a string under its key, then read back by
 * reversing those steps. Listener registration is passed straight through to sp.
 */
package com.fensazo.library.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import com.fensazo.library.getApp

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 *  = SharedPreferences 工具类
 */

class Preferences constructor(name: String = getApp().packageName) {

    /**
     * Kept public because the public inline getAny reads it directly, and Kotlin forbids such
     * functions from touching private members; reassigning it sends every later call to another
     * file.
     */
    var sp: SharedPreferences = getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * 获取 [SharedPreferences.getAll] 结果
     */
    val all: Map<String, *>
        get() = sp.all


    /**
     * 调用 [SharedPreferences.contains] 方法
     */

    operator fun contains(key: String): Boolean = sp.contains(key)


    /**
     * 获取 [SharedPreferences.Editor]
     */
    fun edit(): SharedPreferences.Editor {
        // Each call returns a fresh Editor, and its changes are written only once the caller
        // applies or commits it.
        return sp.edit()
    }

    /**
     * 调用 [SharedPreferences.Editor.clear] 并 [SharedPreferences.Editor.apply]
     */
    fun clear() = edit().clear().apply()

    /**
     * 调用 [SharedPreferences.Editor.remove] 并 [SharedPreferences.Editor.apply]
     */
    fun remove(key: String) = edit().remove(key).apply()


    /**
     *  = 存储任意类型,但是需要保证任意对应的javabean实现了 [Serializable] 接口
     */


    /**
     * 存储任意类型
     */
    fun putAny(key: String, any: Serializable) {
        // Any failure, such as a non-serializable object inside the value, is only printed, so
        // nothing is stored and the caller is not told.
        try {
            val baos = ByteArrayOutputStream()
            ObjectOutputStream(baos).writeObject(any)
            // Uses the same Base64.DEFAULT flag that getAny decodes with, so the bytes round-trip
            // through a plain string value.
            putString(key, Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取存储的任意类型
     */
    inline fun <reified T : Serializable> getAny(key: String): T? {
        try {
            // A missing key returns null before any decoding is tried.
            val encoded = sp.getString(key, null) ?: return null
            // Malformed Base64 throws here and ends in the catch below.
            val byteArrayInputStream = ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT))
            // Because T is reified, this cast is checked at run time: a stored object of another
            // class throws ClassCastException and yields null.
            return ObjectInputStream(byteArrayInputStream).readObject() as T
        } catch (e: Exception) {
            e.printStackTrace()
            // So null means either an absent key or a failed read, and callers cannot tell the two
            // apart.
            return null
        }
    }

    /**
     * 调用 [SharedPreferences.getString] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun getString(key: String, defValue: String? = ""): String? {
        // With the default, an absent key yields "" unless the caller passes null; a key holding a
        // non-String value throws ClassCastException, which is not caught here.
        return sp.getString(key, defValue)
    }

    /**
     * 调用 [SharedPreferences.getInt] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun getInt(key: String, defValue: Int = 0): Int = sp.getInt(key, defValue)

    /**
     * 调用 [SharedPreferences.getLong] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun getLong(key: String, defValue: Long = 0L): Long = sp.getLong(key, defValue)

    /**
     * 调用 [SharedPreferences.getFloat] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun getFloat(key: String, defValue: Float = 0f): Float = sp.getFloat(key, defValue)

    /**
     * 调用 [SharedPreferences.getBoolean] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        sp.getBoolean(key, defValue)

    /**
     * 调用 [SharedPreferences.getStringSet] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun getStringSet(key: String, defValues: Set<String>? = LinkedHashSet()): Set<String>? =
        sp.getStringSet(key, defValues)


    /**
     * 调用 [SharedPreferences.Editor.putString] 并 [SharedPreferences.Editor.apply] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun putString(key: String, value: String? = null): Unit =
        edit().putString(key, value).apply()

    /**
     * 调用 [SharedPreferences.Editor.putInt] 并 [SharedPreferences.Editor.apply] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun putInt(key: String, value: Int = 0): Unit =
        edit().putInt(key, value).apply()

    /**
     * 调用 [SharedPreferences.Editor.putLong] 并 [SharedPreferences.Editor.apply] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun putLong(key: String, value: Long = 0L): Unit =
        edit().putLong(key, value).apply()

    /**
     * 调用 [SharedPreferences.Editor.putFloat] 并 [SharedPreferences.Editor.apply] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun putFloat(key: String, value: Float = 0f): Unit =
        edit().putFloat(key, value).apply()

    /**
     * 调用 [SharedPreferences.Editor.putBoolean] 并 [SharedPreferences.Editor.apply] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun putBoolean(key: String, value: Boolean = false): Unit =
        edit().putBoolean(key, value).apply()

    /**
     * 调用 [SharedPreferences.Editor.putStringSet] 并 [SharedPreferences.Editor.apply] 方法
     */
    @SuppressLint("CommitPrefEdits")
    fun putStringSet(key: String, values: Set<String>? = LinkedHashSet()) =
        edit().putStringSet(key, values).apply()


    /**
     * 调用 [SharedPreferences.registerOnSharedPreferenceChangeListener] 注册监听
     */
    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // SharedPreferences does not hold the listener strongly, so the caller must keep its own
        // reference or callbacks may stop.
        sp.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * 调用 [SharedPreferences.unregisterOnSharedPreferenceChangeListener] 取消注册监听
     */
    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // Only the same listener instance that was registered is removed.
        sp.unregisterOnSharedPreferenceChangeListener(listener)
    }
}

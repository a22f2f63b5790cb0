package com.fensazo.weatherforecast.utils

import android.Manifest

/** The storage permissions the picture picker needs. */
object StoragePermissions {
    @JvmField
    val PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

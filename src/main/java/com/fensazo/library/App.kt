package com.fensazo.library

import android.app.Application

/**
 * The application given to [initLibrary]; a separate file from getApp(), whose JVM name it shares.
 */
val app: Application
    get() = getApp()

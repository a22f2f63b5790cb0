package com.fensazo.library.utils

/**
 * The current time as getCurrentTime() formats it; its own file, since its JVM getter has the same
 * name as that function.
 */
val currentTime: String
    get() = getCurrentTime()

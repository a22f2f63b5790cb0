package com.jalvazo.screenshot.model.i

import com.jalvazo.screenshot.model.ScreenBitmap

/**
 * Receives the saved capture: its bitmap, file name and path; null when it could not be saved.
 */
interface IScreenShotCallBack {
    fun onResult(screenBitmap: ScreenBitmap?)
}

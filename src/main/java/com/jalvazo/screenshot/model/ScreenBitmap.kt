/*
 * Holds a captured bitmap with its name and file path.
 */
package com.jalvazo.screenshot.model

import android.graphics.Bitmap

class ScreenBitmap {

    var bitmap: Bitmap? = null

    var name: String = ""

    var filePath = ""

}

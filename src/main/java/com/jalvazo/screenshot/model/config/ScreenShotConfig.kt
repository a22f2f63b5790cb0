/*
 * Shared height limit and colour values for screenshots.
 */
package com.jalvazo.screenshot.model.config

class ScreenShotConfig {

    companion object {
        var MAX_SCREEN_SHOT_HEIGHT = 15000

        const val COLOR_CONTENT_BG = 0xF5F5F5

    }

}

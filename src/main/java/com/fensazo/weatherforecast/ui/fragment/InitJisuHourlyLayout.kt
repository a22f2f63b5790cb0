/*
 * Layout chooser returning the stored layout id for every item and position.
 */
package com.fensazo.weatherforecast.ui.fragment

class InitJisuHourlyLayout(
    private val layout: Int,
):(Any?,Int)->Int {
    override fun invoke(model: Any?, position: Int): Int {
            return layout
    }

}

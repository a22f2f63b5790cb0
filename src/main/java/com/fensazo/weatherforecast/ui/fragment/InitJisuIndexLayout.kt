package com.fensazo.weatherforecast.ui.fragment

/**
 * Returns the same layout for every item and position.
 */
class InitJisuIndexLayout(
    private val layout: Int,
) :(Any?,Int)->Int{
    override fun invoke(param1: Any?, param2: Int): Int {
        return layout
    }

}

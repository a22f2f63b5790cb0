/*
 * Holds point counts; getMyCash returns integral divided by 10000 as text.
 */
package com.fensazo.weatherforecast.model

class Integral constructor(var integral:Int?,var total:Int?){
    constructor():this(null,null)
    fun getMyCash():String{
        return (integral!!/10000.0).toString()
    }
}

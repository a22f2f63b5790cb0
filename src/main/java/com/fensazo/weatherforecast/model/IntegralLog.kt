/*
 * Holds one day's point entry as strings, with a validity flag.
 */
package com.fensazo.weatherforecast.model

class IntegralLog(var whichDay:String?,var integralNum:String?,var isValid:Boolean)

/*
 * Holds day labels with three nullable integer counts named a, b, c.
 */
package com.fensazo.weatherforecast.model

class IntegralReports(var days:Array<String>?,var a:Int?,var b:Int?,var c:Int?)

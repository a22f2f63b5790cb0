/*
 * Mutable record of a site number, a time string and two optional data strings.
 */
package com.fensazo.weatherforecast.model

class ServerWeatherModel(
    var site_number: Int, var utime: String?, var a_data: String?, var b_data: String?
)

/*
 * Holds an address result with a message and integer status; coordinates stay as nullable strings,
 * not numbers.
 */
package com.fensazo.weatherforecast.model

data class AddressModel(val msg: String?,val result: Result?, val status: Int) {
    data class Result(
    val address: String?,val city: String?, val country: String?,
    val description: String?,val district: String?, val lat: String?,
    val lng: String?,val province: String?, val type: String?
)
}

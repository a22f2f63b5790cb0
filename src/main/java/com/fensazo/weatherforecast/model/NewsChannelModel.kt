/*
 * Holds a nullable string list plus a message and integer status.
 */
package com.fensazo.weatherforecast.model

data class NewsChannelModel(val msg: String?,
                            val result: List<String>?,
                            val status: Int)

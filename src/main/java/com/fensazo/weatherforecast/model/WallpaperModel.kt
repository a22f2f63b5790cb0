/*
 * Holds a parsed response of a numeric code, an optional message and an optional result with a
 * vertical list of entries. Every String and List field is nullable, while the Int, Double and
 * Boolean fields are not.
 */
package com.fensazo.weatherforecast.model

data class WallpaperModel(
    val code: Int,
    val msg: String?,
    val res: Res?
) {
    data class Res(
        val vertical: List<Vertical>?
    ) {
        /**
         * tag and url hold elements of type Any?, so each element needs a type check or cast
         * before use.
         */
        data class Vertical(
            val atime: Double,
            val cid: List<String>?,
            val cr: Boolean,
            val desc: String?,
            val favs: Int,
            val id: String?,
            val img: String?,
            val ncos: Int,
            val preview: String?,
            val rank: Int,
            val rule: String?,
            val store: String?,
            val tag: List<Any?>?,
            val thumb: String?,
            val url: List<Any?>?,
            val views: Int,
            val wp: String?,
            val xr: Boolean
        )
    }
}

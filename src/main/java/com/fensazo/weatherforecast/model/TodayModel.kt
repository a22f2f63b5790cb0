/*
 * Wraps a status, a message and a list of nullable dated entries, each able to format itself as
 * one line.
 */
package com.fensazo.weatherforecast.model

data class TodayModel(
    val msg: String?,
    val result: List<Result?>?,
    val status: Int
) {
    data class Result(
        val content: String?,
        val day: String?,
        val month: String?,
        val title: String?,
        val year: String?
    ) {
        /**
         * A null date part prints as "null", e.g. a null year gives "null年…".
         */
        val todayOfHistory: String
            get() = "${year}年${month}月${day}日," + title
    }
}

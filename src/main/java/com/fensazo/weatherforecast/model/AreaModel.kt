/*
 * Holds area records, each linking to its parent and top-level area by id and name, with a total,
 * success flag and message.
 */
package com.fensazo.weatherforecast.model

/**
 * 地区级别信息
 */
data class AreaModel(val total: Int, val issucc: Boolean,
                     val msg: String?, val code: String?,
                     val data: List<Result>?) {

    data class Result(
        val id: Int,val name: String?, val parentid: Int,
        val parentname: String?, val topid: Int,val topname: String?,
        val depth: String?
    )
}

package com.fensazo.weatherforecast.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * area表: the rows of model.AreaModel.Result, keyed by the server's id
 */
@Entity(tableName = "area_table")
data class AreaModel(
    @PrimaryKey val id: Int, val name: String?, val parentid: Int,
    val parentname: String?, val topid: Int, val topname: String?,
    val depth: String?
)

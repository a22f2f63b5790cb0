/*
 * Room access to area_table: insert overwrites any row with the same id, and loadByArea returns
 * every row whose name contains the given text anywhere.
 */
package com.fensazo.weatherforecast.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fensazo.weatherforecast.model.AreaModel as Area

/**
 * area表操作
 */
@Dao
interface AreaDao {
    @Insert(entity = AreaModel::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(area: Area.Result)

    @Query("select * from area_table where name like '%' || :name || '%'")
    suspend fun loadByArea(name: String): List<Area.Result>
}

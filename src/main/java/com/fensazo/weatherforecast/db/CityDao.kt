/*
 * Room access to city_table. It has plain inserts, a delete and an update by primary key that
 * return how many rows changed, and reads by substring or exact city match. The Flow reads emit
 * again when the table changes, while the List reads return once and block the calling thread.
 */
package com.fensazo.weatherforecast.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * city表操作
 */
@Dao
interface CityDao {
    /**
     * With no conflict strategy, inserting an id that is already present fails with a constraint
     * error.
     */
    @Insert
    suspend fun insert(city: CityModel)

    @Insert
    suspend fun insertAll(vararg city: CityModel)

    @Delete
    suspend fun delete(city: CityModel): Int

    @Update
    suspend fun update(city: CityModel): Int

    @Query("select * from city_table")
    fun loadAll(): List<CityModel>

    @Query("select * from city_table where city like '%' || :city || '%'")
    fun loadByCity(city: String): List<CityModel>

    @Query("select * from city_table where city == :city")
    fun loadExactByCity(city: String): List<CityModel>

    @Query("select * from city_table")
    fun loadAllOfCoroutine(): Flow<List<CityModel>>

    @Query("select * from city_table where city like '%' || :city || '%'")
    fun loadByCityOfCoroutine(city: String): Flow<List<CityModel>>
}

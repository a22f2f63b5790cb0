/*
 * Room database over the city and area tables at schema version 2, with one migration from version
 * 1.
 */
package com.fensazo.weatherforecast.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库操作
 */
@Database(entities = [CityModel::class, AreaModel::class], version = 2, exportSchema = false)
abstract class SQLDatabase : RoomDatabase() {
    abstract fun city(): CityDao
    abstract fun area(): AreaDao


    companion object {
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The NOT NULL column gets DEFAULT '', so rows that already exist receive an empty
                // district.
                database.execSQL("ALTER TABLE city_table  ADD COLUMN district TEXT not null DEFAULT ''")
            }
        }
    }
}

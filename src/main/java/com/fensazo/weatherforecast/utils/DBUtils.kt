package com.fensazo.weatherforecast.utils

import android.content.Context
import androidx.room.Room
import com.fensazo.weatherforecast.db.SQLDatabase

/**
 * initDB must run before getDB. Otherwise, reading it throws UninitializedPropertyAccessException.
 */
lateinit var db:SQLDatabase

/**
 * 获取本地数据库
 */
fun getDB(): SQLDatabase= db

/**
 * The same database as getDB(), under the name the home screen reads
 */
val DB: SQLDatabase
    @JvmName("getDBProperty") get() = db

/**
 * 初始化本地数据库
 */
fun initDB(context: Context){
    db = Room.databaseBuilder(context.applicationContext, SQLDatabase::class.java, "city_table")
        .addMigrations(SQLDatabase.MIGRATION_1_2)
        .build()
}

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
 * 初始化本地数据库
 */
fun Context.initDB(){
    db = Room.databaseBuilder(applicationContext, SQLDatabase::class.java, "city_table")
        .addMigrations(SQLDatabase.MIGRATION_1_2)
        .build()
}

/*
 * Defines a Room row for one saved city with its weather values, stored as display-ready strings.
 * It also has derived getters for the UI. The isHanding flag is not stored and pushes changes to
 * data bindings.
 */
package com.fensazo.weatherforecast.db

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bzd.tq.lx.R
import com.fensazo.weatherforecast.utils.getAirQualityBG
import com.fensazo.weatherforecast.utils.getWeatherIco

/**
 * city表
 */
@Entity(tableName = "city_table")
data class CityModel(
    val weather: String, val temp: String, @ColumnInfo(name = "max_temp") val maxTemp: String,
    @ColumnInfo(name = "min_temp") val minTemp: String, val img: Int, var city: String,
    val quality: String,
    var district: String,
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
) : BaseObservable() {
    /**
     * 当前城市是否处于天气请求中状态
     */
    @Ignore
    @get:Bindable
    var isHanding = false
        set(value) {
            // notifyChange refreshes every binding on this object, not only isHanding.
            field = value
            notifyChange()
        }

    // second constructor
    @Ignore
    constructor(city: String, district: String) : this(
        "", "", "",
        "",
        0,
        "",
        "",
        ""
    ) {
        // A placeholder built from city and district only has empty weather strings, img 0 and id
        // 0, so Room assigns a new id on insert.
        this.city = city
        this.district = district
    }

    val weatherIcon: Int
        get() = getWeatherIco(img)

    /**
     * With weather "Clear", maxTemp "30" and minTemp "20" this gives "Clear 30~20℃".
     */
    val weatherAndTemp: String
        get() = "$weather ${maxTemp}~${minTemp}℃"

    val temperature: String
        get() = "${temp}℃"

    /**
     * With the same values this gives "30/20℃".
     */
    val tempDiff: String
        get() = "$maxTemp/$minTemp℃"

    val qualityBG: Int
        get() = getAirQualityBG(quality)

}

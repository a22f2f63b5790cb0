package com.fensazo.weatherforecast.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A news answer (status, msg, result with its list of articles). NewsActivity shows one Info,
 * handed to it as the Parcelable extra "news_info".
 */
data class NewsModel(
    val msg: String?,
    val result: Result?,
    val status: Int
) {
    data class Result(
        val channel: String?,
        val list: List<Info>?,
        val num: Int
    ) {
        data class Info(
            val title: String?,
            val time: String?,
            val src: String?,
            val pic: String?,
            val content: String?
        ) : Parcelable {
            /** The line under the title: time, then source. */
            val timeAndSrc: String
                get() = "${time.orEmpty()}  ${src.orEmpty()}"

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(time)
                dest.writeString(src)
                dest.writeString(pic)
                dest.writeString(content)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<Info> {
                override fun createFromParcel(source: Parcel) = Info(
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Info>(size)
            }
        }
    }
}

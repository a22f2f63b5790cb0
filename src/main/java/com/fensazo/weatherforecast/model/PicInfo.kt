package com.fensazo.weatherforecast.model

/** One picture to upload: the object name it gets and the local file it is read from. */
class PicInfo(val name: String, val localPath: String)

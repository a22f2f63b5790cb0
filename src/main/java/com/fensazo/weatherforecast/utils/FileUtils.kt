/*
 * Reads a text asset into one string and writes a Bitmap out as a JPEG file. Both catch their own
 * exceptions and print them, so callers get an empty string or the File object instead of an
 * error.
 */
package com.fensazo.weatherforecast.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.fensazo.library.app
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException

/**
 * assets文件夹下文本文件读取
 */
fun Context.getAssetsTextFile(name:String): String {
    // The stream is only closed on the success path; an exception skips close.
    try {
        val st = System.currentTimeMillis()
        var text = ""
        val mStream: InputStream = assets.open(name)
        val br = BufferedReader(InputStreamReader(mStream, "utf-8"), 2048)
        // The first line is kept as read, while later lines are trimmed, and all are joined with
        // no separator: lines "a " and "  b" give "a b".
        var line= br.readLine()
        while (line!=null){
            text += line
            line = br.readLine()?.trim()
        }

        Log.d("日志", "FileUtils.kt.58 : ${System.currentTimeMillis()-st}")
        mStream.close()
        return text
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return ""
}

/**
 * 保存图片到文件
 */
fun Bitmap.saveFile(path:String=app.externalCacheDir!!.absolutePath+"/"+System.currentTimeMillis()+".jpeg"): File {

    // The default path needs app.externalCacheDir to be non-null, otherwise the !! throws before
    // any file is made.
    val file: File =  File(path)
    try {
        val bos: BufferedOutputStream = BufferedOutputStream(FileOutputStream(file))
        // Quality 100 keeps the most detail and gives the largest file.
        compress(Bitmap.CompressFormat.JPEG,100,bos)
        bos.flush()
        bos.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The File is returned even when writing failed, so it may not exist or may be partly written.
    return file
}

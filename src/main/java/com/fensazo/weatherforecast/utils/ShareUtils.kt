/*
 * Turns image files into Uris and builds share intents from them. getImageUri looks up a
 * MediaStore image row whose DATA column equals the file's absolute path, and inserts a new row
 * when none matches. The single-file shareImage shares that Uri through ACTION_SEND, while the
 * multi-file version skips MediaStore and builds file or FileProvider Uris depending on API level.
 * The Fragment overloads only forward to their host activity.
 */
package com.fensazo.weatherforecast.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

@SuppressLint("Recycle")
@Deprecated("函数逻辑不完善",
    ReplaceWith("getUriForFile")
)
fun getImageContentUri(context: Context, imageFile: File): Uri? {
    val filePath = imageFile.absolutePath
    val cursor: Cursor? = context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.Media._ID),
        MediaStore.Images.Media.DATA + "=?", arrayOf(filePath), null
    )
    if (cursor != null && cursor.moveToFirst()) {
        val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
        cursor.close()
        val baseUri: Uri = Uri.parse("content://media/external/images/media")
        return Uri.withAppendedPath(baseUri, "" + id)
    } else {
        cursor?.close()
        // Unlike getImageUri, a row is inserted only if the file exists, and no MIME type is
        // stored; a missing file yields null.
        if (imageFile.exists()) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, filePath)
            return context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        } else {
            return null
        }
    }
}

@SuppressLint("Recycle")
fun Context.getImageUri(file: File): Uri? {
    val cursor: Cursor? = contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf<String>(MediaStore.MediaColumns._ID),
        MediaStore.MediaColumns.DATA + "=? ",
        arrayOf<String>(file.absolutePath), null
    )
    var uri: Uri? = null
    // A null cursor falls straight through to the insert branch below.
    if (cursor != null) {
        if (cursor.moveToFirst()) {
            val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri: Uri = Uri.parse("content://media/external/images/media")
            uri = Uri.withAppendedPath(baseUri, "" + id)
        }
        cursor.close()
    }
    // uri is still null only when no row matched; the insert does not check that the file exists
    // and may itself return null.
    if (uri == null) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
        uri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
    }
    return uri
}

/**
 * 分享单张图片
 */
fun Context.shareImage(file: File, function: ((Intent) -> Unit)?=null) {
    val uri: Uri? = getImageUri(file)
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.type = "image/*"
    share.addFlags(0)
    share.putExtra(Intent.EXTRA_STREAM, uri)
    // The hook runs after the type and stream extra are set, so it can change or add to them
    // before the chooser opens.
    function?.invoke(share)
    startActivity(Intent.createChooser(share, "分享"))
}


/**
 * 分享多张图片
 */
fun Context.shareImage(files: List<File>) {
    val share = Intent()
    val uris = ArrayList<Uri>()
    val apiVersion: Int = Build.VERSION.SDK_INT

    if (apiVersion < Build.VERSION_CODES.N) {
        for (file in files) {
            uris.add(Uri.fromFile(file));
        }
    }else{
        for (file in files) {
            // FileProvider throws IllegalArgumentException for a file outside its configured
            // paths; the elvis only drops a null result.
            val uri =
                FileProvider.getUriForFile(this, "com.bzd.tq.lx.provider", file) ?: continue
            uris.add(uri);
        }
    }
    share.action = Intent.ACTION_SEND_MULTIPLE
    share.type = "image/*"
    share.addFlags(0)
    // An empty files list still opens the chooser, with an empty stream list.
    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    startActivity(Intent.createChooser(share, "分享"))
}


/**
 * Forwards to the activity overload; requireActivity throws if the fragment is detached.
 */
fun Fragment.shareImage(file: File, function: ((Intent) -> Unit)?=null) = requireActivity().shareImage(
    file,function
)

fun Fragment.shareImage(files: List<File>) = requireActivity().shareImage(
    files
)

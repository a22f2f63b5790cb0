/*
 * Uploads pictures one at a time: next(index) starts the upload of item index, and every callback
 * records that item as a success or a failure and then calls next(index + 1), so only one request
 * is in flight. When index passes the end, the listener gets both lists.
 */
package com.fensazo.weatherforecast.utils

import android.content.Context
import com.fensazo.weatherforecast.model.PicInfo
import com.gtdev5.geetolsdk.http.callback.BaseCallback
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import okhttp3.Request
import okhttp3.Response
import java.io.File

/** Uploads a batch of pictures one after another through the SDK's file upload; reports once, on the main thread. */
class AliOssBatchPicUtils private constructor() {

    fun interface UploadListener {
        fun onResult(successPicInfos: List<PicInfo>, failPicInfos: List<PicInfo>)
    }

    fun upload(bucket: String, picInfos: List<PicInfo>, listener: UploadListener) {
        // A copy of the input, so changes to the caller's list during the batch do not shift the
        // indices.
        val items = ArrayList(picInfos)
        val success = ArrayList<PicInfo>()
        val fail = ArrayList<PicInfo>()
        fun next(index: Int) {
            // An empty batch reports at once, on the thread that called upload.
            if (index >= items.size) {
                listener.onResult(success, fail)
                return
            }
            val info = items[index]
            HttpUtils.getInstance().uploadFile(bucket, info.name, File(info.localPath),
                object : BaseCallback<DataResultBean<ImageBean>>() {
                    override fun onRequestBefore() {}

                    override fun onSuccess(response: Response?, t: DataResultBean<ImageBean>) {
                        (if (t.isIssucc) success else fail).add(info)
                        next(index + 1)
                    }

                    override fun onError(response: Response?, code: Int, e: Exception?) {
                        fail.add(info)
                        next(index + 1)
                    }

                    override fun onFailure(request: Request?, e: Exception?) {
                        fail.add(info)
                        next(index + 1)
                    }
                })
        }
        next(0)
    }

    companion object {
        private val instance by lazy { AliOssBatchPicUtils() }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): AliOssBatchPicUtils = instance
    }
}

/*
 * Extension helpers that wrap the HttpUtils client for version checks, host-relative posts, area
 * downloads and a gallery picker. Replies arrive through BaseCallback overrides: checkUpgrade
 * passes a new version to the caller's dialog lambda, httpUtilsWrapRequest reduces every outcome
 * to a ResultState with data and message, and initArea stores the area list in the local database.
 * initArea writes through getDB(), so initDB must have run before its reply arrives, and the
 * inserts then run on an IO coroutine.
 */
package com.fensazo.weatherforecast.utils

import android.app.Activity
import android.content.Context
import com.bzd.tq.lx.R
import com.drake.tooltip.toast
import com.gtdev5.geetolsdk.http.callback.BaseCallback
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.LogHelper
import com.gtdev5.geetolsdk.mylibrary.util.NetworkUtils
import com.fensazo.weatherforecast.model.AreaModel
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response

fun Context.checkUpgrade(
    isSilent: Boolean = true,//是否是一个静默更新
    onShowDialog: (getNewBean: GetNewBean) -> Unit
) {
    // When offline, the network toast is shown even for silent checks, and no request is sent.
    if (NetworkUtils.isNetworkAvailable(this)) {
        HttpUtils.getInstance().getNew(object : BaseCallback<GetNewBean>() {
            override fun onSuccess(response: okhttp3.Response?, t: GetNewBean) {
                t.apply {
                    // A newer version always goes to onShowDialog, silent or not; "already latest"
                    // is only toasted when the user asked for the check.
                    if (isHasnew) {
                        onShowDialog(this)
                    } else {
                        if (!isSilent) {//主动点击检查更新
                            this@checkUpgrade.toast("当前已是最新版本")
                        }
                    }
                }
            }

            // Errors and failures are dropped, so a check that fails shows nothing, even a manual
            // one.
            override fun onError(response: okhttp3.Response?, errorCode: Int, e: java.lang.Exception?) {
            }

            override fun onFailure(request: Request?, e: java.lang.Exception?) {
            }

            override fun onRequestBefore() {
            }

        })
    } else {
        toast("请检查网络连接")
    }

}

/**
 * Being inline with a reified type, the anonymous callback is copied into each caller with
 * ResultType fixed, so its generic superclass names the real result type.
 */
inline fun <reified ResultType> Context.httpUtilsWrapRequest(
    uri: String,
    params: Map<String, String>,
    crossinline onResult: (ResultState, result: ResultType?, msg: String) -> Unit
){
    // The full URL is the host string resource followed directly by uri, so uri must not repeat
    // the host.
    HttpUtils.getInstance().post(
        "${resources.getString(R.string.host)}${uri}",
        params,
        object : BaseCallback<DataResultBean<ResultType>>() {
            override fun onSuccess(response: Response?, t: DataResultBean<ResultType>) {
                // A reply with issucc false still counts as Failure, with null data and the
                // server's own msg.
                if (t.issucc) {
                    onResult(ResultState.Success, t.data, t.msg)
                } else {
                    onResult(ResultState.Failure, null, t.msg)
                }
            }

            override fun onError(response: Response?, errorCode: Int, e: java.lang.Exception?) {
                // Transport-level problems get fixed messages instead of a server message, and
                // data is always null.
                onResult(ResultState.Failure, null, "网络请求错误")
            }

            override fun onFailure(request: Request?, e: java.lang.Exception?) {
                onResult(ResultState.Failure, null, "网络请求失败")
            }

            override fun onRequestBefore() {
            }
        }
    )
}

/**
 * Uses a fixed URL rather than the host resource. onError ends quietly, while onFailure starts the
 * whole request again, [retries] more times at most.
 */
fun Context.initArea(retries: Int = 3){
    HttpUtils.getInstance().post(
        "http://api.example/app/other.area.names",
        LogHelper.getParams(),
        object : BaseCallback<AreaModel>(){
            override fun onSuccess(response: okhttp3.Response?, t: AreaModel) {
                t.apply {
                    if(issucc){
                        // getDB() throws if initDB has not run yet, since the database is a
                        // lateinit value.
                        var dao = getDB().area()
                        // The coroutine is not tied to any lifecycle; each area is inserted one by
                        // one, and a null data list inserts nothing.
                        CoroutineScope(Dispatchers.IO).launch {
                            data?.forEach {
                                dao.insert(it)
                            }
                        }
                    }else{
                        this@initArea.toast(msg)
                    }
                }
            }

            override fun onError(response: okhttp3.Response?, errorCode: Int, e: java.lang.Exception?) {
            }

            override fun onFailure(request: Request?, e: java.lang.Exception?) {
                // With the default of 3, the request is sent at most 4 times in total.
                if (retries > 0) initArea(retries - 1)
            }

            override fun onRequestBefore() {
            }

        }
    )

}

//选择头像  单选
fun Activity.photoSelector(requestCode: Int) {
    // Only images are shown, exactly one must be picked, with no camera, crop or compression; the
    // pick comes back through the activity's result under requestCode.
    val model: PictureSelectionModel = PictureSelector.create(this)
        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
    model.imageEngine(GlideEngine.createGlideEngine())
    model.theme(R.style.picture_default_style)
    model.maxSelectNum(1)
    model.minSelectNum(1)
    model.imageSpanCount(3)
    model.selectionMode(PictureConfig.SINGLE)
    model.previewImage(true)
    model.isCamera(false)
    model.isZoomAnim(true)
    model.sizeMultiplier(0.6f)
    model.enableCrop(false)
    model.compress(false)
    model.previewEggs(true)
    model.forResult(requestCode)
}

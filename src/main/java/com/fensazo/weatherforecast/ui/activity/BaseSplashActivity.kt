package com.fensazo.weatherforecast.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.amap.api.location.AMapLocationClient
import com.gtdev5.geetolsdk.http.callback.BaseCallback
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager
import com.fensazo.weatherforecast.model.AppModel
import com.fensazo.weatherforecast.ui.fragment.AgreementFragment
import com.fensazo.weatherforecast.utils.LocationProvider
import okhttp3.Request
import okhttp3.Response

/**
 * The launch screen's base: shows getLayoutID(); on first run the agreement (AgreementFragment),
 * then the SDK's one-time device registration (initData), the update info and switches
 * (getUpdateInfo), and last jumpToNext(). Requests that fail still go on, so the app starts offline.
 */
abstract class BaseSplashActivity : AppCompatActivity() {

    abstract fun jumpToNext()

    abstract fun getLayoutID(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutID())
    }

    /**
     * Shows the agreement; agreeing (AppModel.isAgree stored) goes on to initData, refusing closes
     * the app.
     */
    fun showServiceAgreementDialog(activity: FragmentActivity) {
        val dialog = AgreementFragment()
        dialog.isCancelable = false
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !activity.isFinishing && !activity.isChangingConfigurations) {
                if (AppModel.isAgree) {
                    // What App.onCreate does when the agreement was given on an earlier start.
                    AMapLocationClient.updatePrivacyShow(activity, true, true)
                    AMapLocationClient.updatePrivacyAgree(activity, true)
                    LocationProvider.instance.getLocation(activity.applicationContext)
                    initData()
                } else {
                    activity.finish()
                }
            }
        })
        dialog.show(activity.supportFragmentManager, "agreement")
    }

    /**
     * Registers the device with the SDK server once, then getUpdateInfo.
     */
    fun initData() {
        HttpUtils.getInstance().registerDevice(object : BaseCallback<ResultBean>() {
            override fun onRequestBefore() {}

            override fun onSuccess(response: Response?, t: ResultBean) {
                if (t.isIssucc) {
                    PrefsManager.getInstance().putBoolean("geetol_first_register", false)
                }
                getUpdateInfo()
            }

            override fun onError(response: Response?, code: Int, e: Exception?) = getUpdateInfo()

            override fun onFailure(request: Request?, e: Exception?) = getUpdateInfo()
        })
    }

    /**
     * Fetches the update info and switches (kept by the SDK in DataSaveUtils), then jumpToNext.
     */
    fun getUpdateInfo() {
        HttpUtils.getInstance().requestUpdate(object : BaseCallback<UpdateBean>() {
            override fun onRequestBefore() {}

            override fun onSuccess(response: Response?, t: UpdateBean) = jumpToNext()

            override fun onError(response: Response?, code: Int, e: Exception?) = jumpToNext()

            override fun onFailure(request: Request?, e: Exception?) = jumpToNext()
        })
    }
}

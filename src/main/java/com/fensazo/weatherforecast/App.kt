/*
 * Runs the process-wide setup when the app starts. It sets a common host for GeetolSdk and a
 * shared network config, opens the local database, and sets default state and refresh layouts.
 * Location is requested only if the stored agreement flag is set.
 */
package com.fensazo.weatherforecast

import android.app.Application
import com.amap.api.location.AMapLocationClient
import com.bzd.tq.lx.R
import com.drake.brv.BindingAdapter
import com.drake.net.initNet
import com.drake.statelayout.StateConfig
import com.gtdev5.geetolsdk.init.GeetolSdk
import com.fensazo.weatherforecast.model.AppModel
import com.fensazo.library.initLibrary
import com.fensazo.weatherforecast.utils.LocationProvider
import com.fensazo.weatherforecast.utils.initDB
import com.fensazo.weatherforecast.utils.net.JSConvert
import com.fensazo.weatherforecast.utils.net.LoggerInterceptor
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        initLibrary(this)
        GeetolSdk.setCommonUrl(this,resources.getString(R.string.host))
        // Every request made through this net setup uses this base URL, gets the appkey query
        // parameter added, has its body parsed by JSConvert and passes through LoggerInterceptor.
        initNet("https://api.jisuapi.com/") {
            addParam("appkey", "YOUR_APP_KEY")
            converter(JSConvert())
            addInterceptor(LoggerInterceptor())
        }
        // The database is opened here, before any location lookup below that may need it.
        initDB(this)
        StateConfig.apply {
            loadingLayout = R.layout.layout_loading
            emptyLayout = R.layout.layout_empty
            errorLayout = R.layout.layout_error
        }
        BindingAdapter.modelId = 12
        // These creators apply to every SmartRefreshLayout that does not set its own header or
        // footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            MaterialHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context)
        }
        initUM()
        // Location starts only once the user agreement is confirmed (AgreementFragment stores
        // AppModel.isAgree). With no stored flag it defaults to false and no location is requested.
        if (AppModel.isAgree){
            // Privacy display and consent are reported to the location SDK before getLocation, so
            // no location client is used without that consent.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);

            //获取位置
            LocationProvider.instance.getLocation(this)
        }



    }

    private fun initUM() {
    }
}

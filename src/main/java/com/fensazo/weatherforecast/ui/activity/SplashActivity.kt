/*
 * Launch screen that picks the startup path. If AppModel.isAgree is false, onCreate shows the
 * service-agreement dialog. Otherwise a stored first-register flag, true when unset, chooses
 * initData or getUpdateInfo.
 */
package com.fensazo.weatherforecast.ui.activity

import android.content.Intent
import android.os.Bundle
import com.bzd.tq.lx.R
import com.drake.statusbar.immersive
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager
import com.fensazo.library.utils.delayed
import com.fensazo.weatherforecast.model.AppModel

class SplashActivity : BaseSplashActivity() {
    override fun jumpToNext() {
        // After two seconds the stored "login" flag picks the next screen. When it is unset it
        // counts as false, which leads to LoginActivity.
        2000L.delayed {
            if (!PrefsManager.getInstance().getBoolean("login",false)){
                startActivity(Intent(this,LoginActivity::class.java))
                finish()
            }else {
                startActivity(Intent(this,MainActivity::class.java))
                finish()
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        if (!AppModel.isAgree) {
            showServiceAgreementDialog(this)
        } else {
            val firstRegister = PrefsManager.getInstance().getBoolean("geetol_first_register", true)
            if (firstRegister) {
                initData()
            } else {
                getUpdateInfo()
            }
        }
    }
}

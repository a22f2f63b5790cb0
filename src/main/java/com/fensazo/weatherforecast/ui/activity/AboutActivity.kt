/*
 * Shows an about screen: initData puts the app's version name into the binding, and initView gives
 * the binding a reference to this activity and sets a fixed Chinese toolbar title.
 */
package com.fensazo.weatherforecast.ui.activity

import android.os.Bundle
import com.bzd.tq.lx.R
import com.fensazo.library.utils.versionName
import com.fensazo.weatherforecast.base.BaseToolbarActivity
import com.fensazo.weatherforecast.databinding.AboutBinding

class AboutActivity : BaseToolbarActivity<AboutBinding>() {
    override fun initData() {
        binding.versionName = versionName
    }

    override fun initView() {
        binding.activity = this
        title = "关于我们"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
    }
}

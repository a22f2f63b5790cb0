package com.fensazo.weatherforecast.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife

/**
 * Base of the ButterKnife screens: shows getLayoutID(), binds the annotated views and clicks
 * (the screen's _ViewBinding class), then runs initView() and initData().
 */
abstract class BaseActivity2 : AppCompatActivity() {
    protected abstract fun getLayoutID(): Int

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutID())
        ButterKnife.bind(this)
        initView()
        initData()
    }
}

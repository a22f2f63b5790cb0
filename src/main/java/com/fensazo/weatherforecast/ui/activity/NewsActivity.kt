/*
 * Displays a single news item: onCreate sets the layout, and initView binds the parcelable extra
 * "news_info" to the binding's info variable and sets the toolbar title.
 */
package com.fensazo.weatherforecast.ui.activity

import android.os.Bundle
import com.bzd.tq.lx.R
import com.fensazo.weatherforecast.base.BaseToolbarActivity
import com.fensazo.weatherforecast.databinding.NewsInfoBinding

class NewsActivity : BaseToolbarActivity<NewsInfoBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
    }

    override fun initData() {

    }

    override fun initView() {
        getBinding().info = intent.getParcelableExtra("news_info")
        setTitle("新闻资讯")
    }
}

package com.fensazo.weatherforecast.ui.activity

import android.os.Bundle
import com.bzd.tq.lx.R
import com.fensazo.weatherforecast.base.BaseToolbarActivity
import com.fensazo.weatherforecast.databinding.NewsInfoBinding
import com.fensazo.weatherforecast.model.NewsModel

class NewsActivity : BaseToolbarActivity<NewsInfoBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
    }

    override fun initData() {

    }

    override fun initView() {
        var info: NewsModel.Result.Info? = intent.getParcelableExtra<NewsModel.Result.Info>("news_info")
        getBinding().info = info
        setTitle("新闻资讯")
    }
}

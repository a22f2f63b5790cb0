package com.fensazo.weatherforecast.base

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bzd.tq.lx.R
import com.drake.statusbar.immersiveDark
import com.fensazo.library.base.BaseActivity
import com.fensazo.weatherforecast.R.id

/**
 * @Description: 为 BaseActivity 增加 Toolbar
 */
abstract class BaseToolbarActivity<B : ViewDataBinding> : BaseActivity<B>() {

    /**
     * 包裹一层 Toolbar
     */
    @SuppressLint("InflateParams", "CheckResult", "AutoDispose")
    override fun setContentView(layoutResID: Int) {
        // The toolbar layout becomes the real content view. The page layout is inflated on its own
        // and added into ll_root with MATCH_PARENT for both sizes.
        val toolbarLayout = layoutInflater.inflate(R.layout.activity_base_toolbar, null) as ViewGroup
        setContentView(toolbarLayout)
        val pageView = layoutInflater.inflate(layoutResID, null)
        rootView = pageView
        findViewById<LinearLayout>(id.ll_root)!!.addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The page layout must be a data-binding layout. binding has to be set before init() runs.
        binding = DataBindingUtil.bind(rootView)!!
        immersiveDark(findViewById<FrameLayout>(id.toolbar))
        findViewById<ImageView>(id.action_back)!!.setOnClickListener { finishTransition() }
        // init() runs last, so subclasses can rely on binding and the toolbar being in place.
        init()
    }

    /**
     * 关闭当前页面
     */
    open fun close() {
        finishTransition()
    }

    /**
     * 设置 Toolbar 标题
     */
    override fun setTitle(title: CharSequence) {
        findViewById<TextView>(id.tv_title)!!.text = title
    }


}

/*
 * Shows one web page inside the app, using the address from the "url" intent extra. The title bar
 * reads a loading text until the page reports its own title. A progress bar follows loading and
 * hides when it reaches 100. Links the page opens load into this same WebView, and the back icon
 * finishes the screen with a transition.
 */
package com.fensazo.weatherforecast.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.drake.brv.listener.throttleClick
import com.drake.statusbar.immersiveDark
import com.fensazo.library.base.BaseActivity
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.databinding.WebBaseBinding

class WebActivity : BaseActivity<WebBaseBinding>() {
    override fun initData() {

    }

    override fun initView() {
        immersiveDark(findViewById<LinearLayout>(R.id.toolbar))
        // Both the extras bundle and the "url" string must be present; if either is missing, the
        // !! operators throw before anything loads.
        val url = intent.extras!!.getString("url")!!
        findViewById<TextView>(R.id.tv_title)!!.text = "加载中..."
        findViewById<WebView>(R.id.web_view)!!.settings.apply {
            domStorageEnabled = true
            // 设置是否使用 wide viewport
            useWideViewPort = true
            // 是否允许加载界面布局
            loadWithOverviewMode = true
            //是否允许访问文件
            allowFileAccess = true
            //是否自动加载图片
            loadsImagesAutomatically = true
            //是否允许JavaScript打开新窗口
            javaScriptCanOpenWindowsAutomatically = true
            //是否支持变焦
            setSupportZoom(true)
            //设置是否显示网页缩放按钮
            builtInZoomControls = true
            // Pinch zoom stays on through the built-in controls, but the on-screen zoom buttons
            // are hidden.
            displayZoomControls = false
        }
        findViewById<WebView>(R.id.web_view)!!.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // For example, at 40 the bar is visible and shows 40; at 100 it is removed from
                // the layout until the next load reports less.
                if (newProgress < 100) {
                    findViewById<ProgressBar>(R.id.pb_web)!!.visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.pb_web)!!.progress = newProgress
                } else {
                    findViewById<ProgressBar>(R.id.pb_web)!!.visibility = View.GONE
                }
            }
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A null title leaves the current text in place, so the loading text stays until a
                // real title arrives.
                title?.let { findViewById<TextView>(R.id.tv_title)!!.text = it }
            }
        }
        findViewById<WebView>(R.id.web_view)!!.webViewClient = object : WebViewClient() {
            // Loading the request's URL here and returning true keeps link taps inside this
            // WebView instead of handing them to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                findViewById<WebView>(R.id.web_view)!!.loadUrl(request?.url.toString())
                return true
            }
        }
        findViewById<WebView>(R.id.web_view)!!.loadUrl(url)
        findViewById<ImageView>(R.id.action_back)!!.throttleClick {
            finishTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.bzd.tq.lx.R.layout.activity_web)
    }
}

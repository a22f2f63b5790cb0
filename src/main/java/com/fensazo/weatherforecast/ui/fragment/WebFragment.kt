/*
 * Loads a URL passed in the arguments into a WebView with a title bar, a progress bar and a back
 * button. The settings enable JavaScript and DOM storage and turn off caching. The chrome client
 * keeps the progress bar and title in step with the page, and the web view client loads every
 * requested link in the same WebView. The back button steps back through that WebView's history.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bzd.tq.lx.R
import com.drake.brv.listener.throttleClick
import com.drake.statusbar.statusMargin
import com.fensazo.library.base.BaseFragment
import com.fensazo.weatherforecast.databinding.WebPageBaseBinding
import kotlinx.android.synthetic.main.fragment_web.*

class WebFragment : BaseFragment<WebPageBaseBinding>() {
    override fun initData() {
    }

    // Suppresses the lint warning for turning on JavaScript below.
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        toolbar.statusMargin()
        // Without arguments, the !! throws. A missing "url" key yields the empty-string default.
        val url = arguments?.getString("url", "")!!
        // Placeholder text that stays until the page reports its own title.
        title.text = "加载中..."
        //获取webView的设置
        val settings: WebSettings = web_view.settings
        // Turns on DOM storage for pages that use web storage.
        settings.domStorageEnabled = true
        //调整到webView大小
        settings.useWideViewPort = true
        //缩放至屏幕大小
        settings.loadWithOverviewMode = true
        //允许访问文件
        settings.allowFileAccess = true
        //自动加载图片
        settings.loadsImagesAutomatically = true
        //设置js
        settings.javaScriptEnabled = true
        //支持通过JS打开新窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        //不使用缓存
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        web_view.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    if (newProgress < 100) {
                        //网页加载中显示进度
                        pb_web.visibility = View.VISIBLE
                        pb_web.progress = newProgress
                    } else {
                        //加载完成隐藏进度条
                        pb_web.visibility = View.GONE
                    }
                    // binding.loading holds whether the history has a page to go back to, updated
                    // on every progress change.
                    binding.loading = web_view.canGoBack()
                }

                override fun onReceivedTitle(
                    view: WebView,
                    title: String?,
                ) {
                    title?.let {
                        // The title parameter shadows the view, so the fragment's title view is
                        // named explicitly.
                        this@WebFragment.title.text = it
                    }

                }
            }
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?,
                ): Boolean {
                    // Returning true tells the WebView that navigation is handled here, and the
                    // loadUrl call keeps links inside this view.
                    web_view.loadUrl(request?.url.toString())
                    return true
                }
            }

        }
        web_view.loadUrl(url)
        // throttleClick ignores rapid repeated taps on the back action.
        action_back.throttleClick {
            web_view.goBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

}

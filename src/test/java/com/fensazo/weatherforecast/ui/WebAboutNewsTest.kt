/*
 * Robolectric tests for the screens that show content handed to them. WebActivity and WebFragment
 * load the address from their "url" extra or argument, AboutActivity shows the version name, and
 * NewsActivity renders a news item passed as a Parcelable-style extra. No page really loads, so
 * the web tests work through the WebView's shadow: they read the last loaded URL, push history
 * entries and call the registered WebChromeClient callbacks directly. The other two tests idle the
 * looper and then read text out of the view tree.
 */
package com.fensazo.weatherforecast.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bzd.tq.lx.R
import com.fensazo.weatherforecast.model.NewsModel
import com.fensazo.weatherforecast.ui.activity.AboutActivity
import com.fensazo.weatherforecast.ui.activity.NewsActivity
import com.fensazo.weatherforecast.ui.activity.WebActivity
import com.fensazo.weatherforecast.ui.fragment.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebAboutNewsTest {
    /**
     * One address serves both as the thing loaded and as the first history entry in the back test.
     */
    private val url = "https://cdn.example/app/privacy_policy.html"

    @Test
    fun webActivityLoadsItsUrlAndShowsThePageTitle() {
        val activity = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()
        val web = activity.requireViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Until a title arrives the toolbar shows the loading text. Calling onReceivedTitle on the
        // client the activity registered must replace it.
        assertEquals("加载中...", activity.requireViewById<TextView>(R.id.tv_title).text)
        shadowOf(web).webChromeClient.onReceivedTitle(web, "隐私政策")
        assertEquals("隐私政策", activity.requireViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun webFragmentBackGoesBackInThePageHistory() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The fragment takes its address from the "url" argument, so a plain AppCompatActivity is
        // enough to host it.
        val fragment = WebFragment().apply { arguments = bundleOf("url" to url) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val web = activity.requireViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val back = activity.requireViewById<View>(R.id.action_back)
        // The back action is expected to become visible only once history holds two entries and
        // progress has reached 100, with the looper idled to run any posted update.
        shadowOf(web).pushEntryToHistory(url)
        shadowOf(web).pushEntryToHistory("https://cdn.example/app/next.html")
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        // One click must call goBack exactly once. The shadow then reports the earlier entry as
        // the current URL.
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals(url, web.url)
    }

    @Test
    fun aboutShowsTheVersionName() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("关于我们", activity.requireViewById<TextView>(R.id.tv_title).text)
        // The version text is taken as the second child of the version row, so reordering that
        // row's children breaks this check.
        val version = activity.requireViewById<android.view.ViewGroup>(R.id.ll_version_name).getChildAt(1) as TextView
        assertEquals("1.0.0", version.text)
    }

    @Test
    fun newsShowsTheArticleHandedToIt() {
        // Built positionally with title, time, source, a null field and an HTML body. The screen
        // must show time and source joined by two spaces and the body without its tags.
        val info = NewsModel.Result.Info("标题", "2024-05-01 08:00", "新华社", null, "<p>正文</p>")
        val activity = Robolectric.buildActivity(NewsActivity::class.java, Intent().putExtra("news_info", info)).setup().get()
        ShadowLooper.idleMainLooper()
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            // Gathers trimmed text from every TextView in the tree, hidden ones included, so the
            // check does not depend on where each field sits. On failure, the assert message lists
            // everything that was found.
            if (v is TextView) texts += v.text.toString().trim()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        assert(texts.containsAll(listOf("新闻资讯", "标题", "2024-05-01 08:00  新华社", "正文"))) { texts.toString() }
    }
}

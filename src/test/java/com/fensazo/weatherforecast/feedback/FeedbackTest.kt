package com.fensazo.weatherforecast.feedback

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bzd.tq.lx.R
import com.fensazo.weatherforecast.TestServer
import com.fensazo.weatherforecast.feedback.activity.FeedDetailActivity
import com.fensazo.weatherforecast.feedback.activity.FeedReplyActivity
import com.fensazo.weatherforecast.feedback.activity.FeedbackAddActivity
import com.fensazo.weatherforecast.feedback.activity.FeedbackListActivity
import com.gtdev5.geetolsdk.http.callback.BaseCallback
import com.gtdev5.geetolsdk.init.GeetolSdk
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the SDK set-up App.kt and the splash do is done in setUp
class FeedbackTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.start()
        GeetolSdk.setCommonUrl(app, app.getString(R.string.host))
        call<UpdateBean> { HttpUtils.getInstance().requestUpdate(it) } // the upload target comes with the app config
    }

    /** Runs an SDK call and waits for its answer. */
    private inline fun <reified T> call(send: (BaseCallback<T>) -> Unit): T {
        // onSuccess sets this, and the wait below polls it, so an SDK call that never answers
        // fails on the timeout.
        var answer: T? = null
        send(object : BaseCallback<T>() {
            override fun onRequestBefore() {}
            override fun onSuccess(response: Response?, t: T) { answer = t }
            // An error or failure answer throws an AssertionError carrying the exception.
            override fun onError(response: Response?, code: Int, e: Exception?) = throw AssertionError(e)
            override fun onFailure(request: Request?, e: Exception?) = throw AssertionError(e)
        })
        // The main looper is idled while waiting, which lets a callback posted to the main thread
        // run.
        TestServer.waitUntil { answer != null }
        return answer!!
    }

    /**
     * Builds through setup, so onCreate to onResume and a first layout have run; without an
     * intent, the class's own intent is used.
     */
    private fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    private fun Activity.list(id: Int): RecyclerView = requireViewById<RecyclerView>(id).apply {
        // The list is measured 1080 px wide and at most 4000 px high and then laid out, so its
        // rows exist as children for getChildAt.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Gives the text of a view in the row-th laid-out child, read as a plain string.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).requireViewById<TextView>(id).text.toString()

    /**
     * The progress bar being gone is taken to mean the screen's load or submit is over.
     */
    private fun waitIdle(activity: Activity) = TestServer.waitUntil { activity.requireViewById<View>(R.id.progressBar).visibility == View.GONE }

    /** Taps the add cell: the picture selector answers with one local picture. Returns the selector's request code. */
    private fun FeedbackAddActivity.attachPicture(): Int {
        Thread.sleep(900) // past the selector's 800 ms double-tap guard, which outlives one test
        // Child 0 of the picture list is the add cell while no picture is attached.
        list(R.id.recyclerView_pic).getChildAt(0).performClick()
        val pick = shadowOf(this).nextStartedActivityForResult
        val picture = File(app.cacheDir, "shot.png").apply { writeBytes(StandInServer.png(8, 8, 0x3366cc)) }
        val media = LocalMedia().apply { path = picture.path; realPath = picture.path }
        // The selector's result is handed back to the activity as if a picture had been picked.
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        return pick.requestCode
    }

    @Test
    fun feedbackWithPictureIsSubmittedAndListed() {
        val list = start(FeedbackListActivity::class.java)
        waitIdle(list)
        // With nothing sent yet, the list shows its empty view.
        assertEquals(View.VISIBLE, list.requireViewById<View>(R.id.ll_empty).visibility)

        list.requireViewById<View>(R.id.tv_add).performClick()
        // The add screen is started for a result, so the list can be told to reload when it ends.
        val addRequest = shadowOf(list).nextStartedActivityForResult
        val add = start(FeedbackAddActivity::class.java, addRequest.intent)
        add.list(R.id.recyclerView).getChildAt(2).performClick() // 网络问题
        add.requireViewById<EditText>(R.id.et_title).setText("打不开")
        add.requireViewById<EditText>(R.id.et_content).setText("城市列表一直转圈")

        assertEquals(114, add.attachPicture())
        assertEquals(2, add.list(R.id.recyclerView_pic).adapter!!.itemCount) // the picture and the add cell

        add.requireViewById<View>(R.id.tv_submit).performClick()
        // ll_success showing means the submit, picture upload included, has answered.
        TestServer.waitUntil { add.requireViewById<View>(R.id.ll_success).visibility == View.VISIBLE }
        add.onBackPressed()
        // The add screen's result code goes back to the list, as the system would deliver it.
        shadowOf(list).receiveResult(addRequest.intent, shadowOf(add).resultCode, null)

        val rows = list.requireViewById<RecyclerView>(R.id.recyclerView)
        // The list reloads from the server, and the wait ends when its adapter holds the one row.
        TestServer.waitUntil { rows.adapter!!.itemCount == 1 }
        // Laid out again so the new row exists as a child view.
        list.list(R.id.recyclerView)
        assertEquals("网络问题", rows.text(0, R.id.tv_feed_type))
        // The row shows the title and the content on two lines.
        assertEquals("打不开\n城市列表一直转圈", rows.text(0, R.id.tv_content))
        assertEquals(View.GONE, list.requireViewById<View>(R.id.ll_empty).visibility)
        // The server is asked directly, so the check does not rest on what the list shows.
        val item = call<DataResultBean<List<ServiceItemBean>>> {
            HttpUtils.getInstance().getFeedbackList(1, 20, it)
        }.data!!.single()
        assertEquals(1, item.img.size)
        assertTrue(item.img[0].path, item.img[0].path.startsWith("${TestServer.start()}/oss/feedback/"))

        // the detail shows the picture, loaded from where it went up
        list.list(R.id.recyclerView).getChildAt(0).performClick()
        val detail = start(FeedDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)
        waitIdle(detail)
        val shown = detail.list(R.id.pic_recyclerView).getChildAt(0).requireViewById<ImageView>(R.id.iv_pic)
        // The image loads from its uploaded address, so the wait ends once a drawable is set.
        TestServer.waitUntil { shown.drawable != null }
    }

    @Test
    fun detailShowsThreadTakesReplyAndCloses() {
        // The thread is seeded over the SDK: one feedback, then one reply to it, found by the id
        // the list gives.
        call<ResultBean> { HttpUtils.getInstance().addFeedback("", "闪退", "程序BUG", "", it) }
        val id = call<DataResultBean<List<ServiceItemBean>>> {
            HttpUtils.getInstance().getFeedbackList(1, 20, it)
        }.data!!.single().id
        call<ResultBean> { HttpUtils.getInstance().replyFeedback(id, "第一次补充", "", it) }

        val list = start(FeedbackListActivity::class.java)
        waitIdle(list)
        list.list(R.id.recyclerView).getChildAt(0).performClick()
        val detailRequest = shadowOf(list).nextStartedActivityForResult
        // The detail screen gets the feedback id as the int extra data.
        assertEquals(id, detailRequest.intent.getIntExtra("data", -1))
        val detail = start(FeedDetailActivity::class.java, detailRequest.intent)
        waitIdle(detail)
        assertEquals("闪退", detail.requireViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("第一次补充", detail.list(R.id.reply_recyclerView).text(0, R.id.tv_content))
        // A reply from the user is shown under the name 我回复.
        assertEquals("我回复", detail.list(R.id.reply_recyclerView).text(0, R.id.tv_name))

        detail.requireViewById<View>(R.id.tv_submit).performClick()
        val replyRequest = shadowOf(detail).nextStartedActivityForResult
        val reply = start(FeedReplyActivity::class.java, replyRequest.intent)
        reply.requireViewById<EditText>(R.id.et_content).setText("第二次补充")
        reply.requireViewById<View>(R.id.tv_submit).performClick()
        // The reply screen finishes itself once the server takes the reply.
        TestServer.waitUntil { reply.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reply).resultCode)
        // RESULT_OK delivered to the detail makes it load the thread again, now with two replies.
        shadowOf(detail).receiveResult(replyRequest.intent, Activity.RESULT_OK, null)
        val thread = detail.requireViewById<RecyclerView>(R.id.reply_recyclerView)
        TestServer.waitUntil { thread.adapter!!.itemCount == 2 }
        assertEquals("第二次补充", detail.list(R.id.reply_recyclerView).text(1, R.id.tv_content))

        detail.requireViewById<View>(R.id.tv_close).performClick()
        val state = detail.requireViewById<ImageView>(R.id.iv_state)
        // The state icon turning to ic_yjj shows the closed feedback, and the wait covers the
        // close request.
        TestServer.waitUntil { shadowOf(state.drawable)?.createdFromResId == R.mipmap.ic_yjj }
        val item = call<DataResultBean<List<ServiceItemBean>>> {
            HttpUtils.getInstance().getFeedbackList(1, 20, it)
        }.data!!.single()
        // The server's record now holds status 99.
        assertEquals(99, item.status)
    }

    /** An app config without an upload target: the picture cannot go up, and the submit stops saying so. */
    @Test
    fun pictureWithoutUploadTargetStopsTheSubmit() {
        // An empty config replaces the one setUp fetched, so there is no upload target.
        DataSaveUtils.getInstance().saveUpdate(UpdateBean())
        val add = start(FeedbackAddActivity::class.java)
        add.requireViewById<EditText>(R.id.et_title).setText("打不开")
        add.requireViewById<EditText>(R.id.et_content).setText("城市列表一直转圈")
        add.attachPicture()
        add.requireViewById<View>(R.id.tv_submit).performClick()
        // Idling lets the toast and the progress bar settle before they are checked.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, add.requireViewById<View>(R.id.progressBar).visibility)
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyContentIsRefused() {
        val add = start(FeedbackAddActivity::class.java)
        add.requireViewById<EditText>(R.id.et_title).setText("标题")
        add.requireViewById<View>(R.id.tv_submit).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("反馈内容不能为空哦", ShadowToast.getTextOfLatestToast())
        // Neither the success view nor the progress bar appears, so the submit went no further.
        assertEquals(View.GONE, add.requireViewById<View>(R.id.ll_success).visibility)
        assertEquals(View.GONE, add.requireViewById<View>(R.id.progressBar).visibility)
    }
}

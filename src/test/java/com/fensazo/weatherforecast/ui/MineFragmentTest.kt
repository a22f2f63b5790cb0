/*
 * Robolectric tests that host MineFragment in a bare AppCompatActivity, tap its rows and check the
 * toasts, dialogs, clipboard, started activities and stored login flag that follow. mine() must
 * run first, directly or through checkUpdate, because click() looks views up by id. The three
 * update-check tests share checkUpdate, which starts TestServer, taps the upgrade row and waits
 * for a toast or a dialog, so one path covers the newer-version, up-to-date and offline outcomes.
 */
package com.fensazo.weatherforecast.ui

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bzd.tq.lx.R
import com.fensazo.weatherforecast.TestServer
import com.fensazo.weatherforecast.model.UserModel
import com.fensazo.weatherforecast.ui.activity.LoginActivity
import com.fensazo.weatherforecast.ui.activity.WebActivity
import com.fensazo.weatherforecast.ui.fragment.MineFragment
import com.gtdev5.geetolsdk.init.GeetolSdk
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity. It is created
     * and resumed on first access.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun mine(): View {
        // commitNow attaches the fragment synchronously, and idling the looper then runs whatever
        // it posted while creating its view. requireViewById fails at once if the layout did not
        // inflate.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        ShadowLooper.idleMainLooper()
        return activity.requireViewById<View>(R.id.ll_avatar)
    }

    private fun click(id: Int) {
        activity.requireViewById<View>(id).performClick()
        // Idling after the tap lets the toasts, posted handlers and starts it triggers finish
        // before the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun showsPhoneNumberThenLogOutClearsTheStoredFlag() {
        // Login state is placed in the static model and in the preferences before the fragment
        // exists, so its first bind already shows the number and the logout row.
        UserModel.isLogin = true
        UserModel.tel = "13800000000"
        PrefsManager.getInstance().putBoolean("login", true)
        mine()
        val tel = activity.requireViewById<TextView>(R.id.tv_login)
        assertEquals("13800000000", tel.text)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.ll_logout).visibility)

        click(R.id.ll_logout)
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals("立即登录", tel.text)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.ll_logout).visibility)
        // The flag is read with a default of true, so this assertion passes only if logout wrote
        // an explicit false, not if it removed the key.
        assertFalse(PrefsManager.getInstance().getBoolean("login", true))
        // Logging out is also expected to start LoginActivity, as reported by
        // TestServer.nextStart().
        assertEquals(LoginActivity::class.java.name, TestServer.nextStart())
    }

    private fun checkUpdate(): String? {
        TestServer.start()
        mine()
        click(R.id.ll_upgrade)
        // Polls because the update request answers off the main thread. The method returns null
        // when the check ended in a dialog instead of a toast.
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun updateCheckPromptsWhenTheServerHasANewerVersion() {
        // Lowering the installed versionCode to 0 makes the server's version the newer one. The
        // SDK is then initialised with this activity.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).versionCode = 0
        GeetolSdk.init(activity)
        assertEquals(null, checkUpdate())
        // The dialog's title is read from the AppCompat alert title view.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("发现新版本", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
    }

    @Test
    fun updateCheckSaysLatestWhenNoNewerVersion() {
        // Without the version override, the same path must end in the up-to-date toast and show no
        // dialog at all.
        assertEquals("当前已是最新版本", checkUpdate())
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun updateCheckOffline() {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network must give the offline toast from the same upgrade tap.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals("请检查网络连接", checkUpdate())
    }

    @Test
    fun customerServiceNumberIsCopied() {
        mine()
        click(R.id.ll_service)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reads the first item of the primary clip, which the service row must have filled.
        assertEquals("1234567890", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制完成", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun agreementOpensTheWebPageWithItsUrl() {
        mine()
        click(R.id.ll_user)
        // The shadow records the intent the agreement row started, and the test checks its target
        // class and its "url" extra.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        assertEquals("https://cdn.example/app/user_agreemen.html", next.getStringExtra("url"))
    }
}

/*
 * Robolectric tests that drive the register, login and cancellation screens through their views
 * and check the toasts, the static UserModel and the stored "login" flag. The Activity extensions
 * act on views by id. click sleeps in real time before each tap, then idles the looper, so
 * validation toasts raised synchronously can be asserted straight away. Steps that reach the
 * server are awaited with TestServer.waitUntil on a toast, a visibility or isFinishing. Two tests
 * read a private field by reflection to get the code the server answered with, so renaming that
 * field breaks them.
 */
package com.fensazo.weatherforecast.ui.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.bzd.tq.lx.R
import com.fensazo.weatherforecast.TestServer
import com.fensazo.weatherforecast.model.UserModel
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/** Register, login and account cancellation against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The cancellation screen compares the typed number with UserModel.tel, so this value is used
     * for both.
     */
    private val tel = "13800138000"

    @Before
    fun setUp() {
        // Every test sends requests, so the server is started before any activity is built.
        TestServer.start()
    }

    /** A tap, later than the click throttle (500 ms) of the views the bindings wire. */
    private fun Activity.click(id: Int) {
        // 600 ms leaves a 100 ms margin over the throttle, and each click adds that much real time
        // to the test.
        Thread.sleep(600)
        findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * setText runs the field's TextWatchers just as typing would.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun Activity.visible(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun registerChecksItsFieldsRequestsACodeAndRegisters() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // The first three taps check local validation: login with no number, a code request with a
        // 7-digit number, and login with no password. Each gives its toast without any request
        // being made.
        register.click(R.id.tv_login)
        assertEquals("请输入邮箱号", ShadowToast.getTextOfLatestToast())
        register.type(R.id.et_tel, "1370013")
        register.click(R.id.tv_get_code)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        register.click(R.id.tv_login)
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())

        register.type(R.id.et_tel, "13700137001")
        register.click(R.id.tv_get_code)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "获取成功" }
        // Once a code has been sent successfully, the code button is expected to be no longer
        // activated.
        assertFalse(register.findViewById<View>(R.id.tv_get_code)!!.isActivated)
        // On this screen et_code carries the password used to register.
        register.type(R.id.et_code, "pw1357")
        register.click(R.id.tv_login)
        TestServer.waitUntil { register.isFinishing }
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())

        // with the code it got as the password: logged in once the account exists; a second time refused, nobody logged in
        fun registerWithTheCode(): RegisterActivity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get().apply {
            type(R.id.et_tel, "13700137002")
            click(R.id.tv_get_code)
            TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "获取成功" }
            // Read by reflection after the send succeeded, so it holds the code the server
            // answered with.
            type(R.id.et_code, RegisterActivity::class.java.getDeclaredField("code").apply { isAccessible = true }.get(this) as String)
            click(R.id.tv_login)
        }
        // isLogin is cleared before each attempt so the following check shows which attempt logged
        // in.
        UserModel.isLogin = false
        registerWithTheCode()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "登录成功" }
        assertTrue(UserModel.isLogin)
        UserModel.isLogin = false
        val again = registerWithTheCode()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "该账号已注册" }
        Thread.sleep(500) // time for any other answer
        ShadowLooper.idleMainLooper()
        // The refused second registration must neither log anyone in nor close its screen.
        assertFalse(UserModel.isLogin || again.isFinishing)
    }

    @Test
    fun cancelAccountThroughTheThreePanesLogsOut() {
        // Starts logged in, with the preference set, so the test can show that cancellation clears
        // all three.
        UserModel.isLogin = true
        UserModel.tel = tel
        PrefsManager.getInstance().putBoolean("login", true)
        val screen = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()

        screen.click(R.id.tv_next1)
        assertTrue(screen.visible(R.id.layout_logout2))
        // A number that differs from the logged-in one must be refused before any code request is
        // sent.
        screen.type(R.id.et_tel, "13900139000")
        screen.click(R.id.tv_code)
        assertEquals("请输入本机已登录的手机号", ShadowToast.getTextOfLatestToast())

        screen.type(R.id.et_tel, tel)
        screen.click(R.id.tv_code)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        // the code the SMS carries: the one the server answered with
        val sent = LogoutActivity::class.java.getDeclaredField("verifyCode").apply { isAccessible = true }.get(screen) as String
        // The screen moves to the third pane right after the tap, with no wait, so the code must
        // be checked without a server round trip.
        screen.type(R.id.et_code, sent)
        screen.click(R.id.tv_next2)
        assertTrue(screen.visible(R.id.layout_logout3))

        screen.click(R.id.tv_next3)
        TestServer.waitUntil { screen.visible(R.id.tv_success) }
        // Advancing the looper clock by 600 ms must be enough for the screen to finish after
        // showing success. By then the login state, the phone and the stored flag must all be
        // cleared.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertTrue(screen.isFinishing)
        assertFalse(UserModel.isLogin)
        assertEquals("", UserModel.tel)
        assertFalse(PrefsManager.getInstance().getBoolean("login", true))
    }

    @Test
    fun registerThenLoginWithTheCodeRequestedSetsTheStoredFlag() {
        // A local number that shadows the class field, used first to register and then to log in.
        val tel = "13700137000"
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.type(R.id.et_tel, tel)
        register.type(R.id.et_code, "pw2468")
        register.click(R.id.tv_login)
        TestServer.waitUntil { register.isFinishing }
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.et_tel, tel)
        // The login screen also requests a code for the number before the password login.
        login.click(R.id.tv_get_code)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "获取成功" }
        assertFalse(login.findViewById<View>(R.id.tv_get_code)!!.isActivated)
        login.type(R.id.et_code, "pw2468")
        login.click(R.id.tv_login)
        TestServer.waitUntil { login.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // A successful login must start MainActivity, set the stored flag and fill UserModel with
        // the number.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(PrefsManager.getInstance().getBoolean("login", false))
        assertTrue(UserModel.isLogin)
        assertEquals(tel, UserModel.tel)
        assertEquals("a restart skips login", MainActivity::class.java.name, TestServer.nextStart())
    }

    @Test
    fun loginShowsFieldToastsAndTheServersRefusal() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_login)
        assertEquals("请输入邮箱号", ShadowToast.getTextOfLatestToast())
        login.type(R.id.et_tel, "1360013")
        login.click(R.id.tv_get_code)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        login.click(R.id.tv_login)
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        // A wrong password gets through local validation, so the refusal comes from the server and
        // the screen stays open.
        login.type(R.id.et_code, "nopass")
        login.click(R.id.tv_login)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(login.isFinishing)
    }
}

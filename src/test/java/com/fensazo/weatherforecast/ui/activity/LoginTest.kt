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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Login against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() {
        TestServer.start()
    }

    /** A tap, later than the click throttle (500 ms) of the views the bindings wire. */
    private fun Activity.click(id: Int) {
        Thread.sleep(600)
        findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    @Test
    fun registerThenLoginWithTheCodeRequestedSetsTheStoredFlag() {
        val tel = "13700137000"
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.type(R.id.et_tel, tel)
        register.type(R.id.et_code, "pw2468")
        register.click(R.id.tv_login)
        TestServer.waitUntil { register.isFinishing }
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.et_tel, tel)
        login.click(R.id.tv_get_code)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "获取成功" }
        assertFalse(login.findViewById<View>(R.id.tv_get_code)!!.isActivated)
        login.type(R.id.et_code, "pw2468")
        login.click(R.id.tv_login)
        TestServer.waitUntil { login.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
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
        login.type(R.id.et_code, "nopass")
        login.click(R.id.tv_login)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(login.isFinishing)
    }
}

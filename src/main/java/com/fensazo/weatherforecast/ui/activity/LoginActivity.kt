/*
 * Handles sign-in from two input fields, a phone or account field and a field used as password or
 * code. Tapping the get-code control requests a verification code, stores the code the server
 * returns, and runs a countdown that blocks repeat requests. Tapping login sends two requests in
 * turn without waiting between them: a username and password post, then a code login that reuses
 * the stored code. Either success marks the user as logged in through UserModel and closes the
 * screen. Only the post path also saves a login flag in preferences and opens MainActivity.
 */
package com.fensazo.weatherforecast.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bzd.tq.lx.R
import com.drake.net.utils.scopeNetLife
import com.drake.statusbar.immersive
import com.drake.tooltip.toast
import com.gtdev5.geetolsdk.http.callback.BaseCallback
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager
import com.fensazo.library.base.BaseActivity
import com.fensazo.library.utils.countDown
import com.fensazo.weatherforecast.databinding.LoginBinding
import com.fensazo.weatherforecast.model.UserModel
import com.fensazo.weatherforecast.utils.HttpUtilsNew
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.Request
import okhttp3.Response
import java.util.HashMap

class LoginActivity : BaseActivity<LoginBinding>() {
    /**
     * Filled from a successful verification-code response and later passed to codeLogin; it stays
     * empty if no code request has succeeded, and codeLogin is still called with that empty value.
     */
    private var code: String = ""
    override fun initData() {

    }

    override fun initView() {
        immersive(toolbar)
        binding.loginActivity = this
    }

    @SuppressLint("SetTextI18n")
    @ExperimentalCoroutinesApi
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_back -> finishTransition()
            R.id.tv_get_code -> {
                // Any input of 11 or more characters passes this check; shorter input only shows a
                // toast and sends nothing.
                if (et_tel.text.toString().length >= 11) {
                    // The activated flag gates resending: the countdown below clears it when it
                    // starts and sets it again when it ends, so taps during the countdown send
                    // nothing. Failures and errors of this request are silently dropped.
                    if (tv_get_code.isActivated)
                        HttpUtils.getInstance().sendVerifyCode(et_tel.text.toString(), "STP_143624", "", object : BaseCallback<ResultBean>() {
                            override fun onRequestBefore() {
                            }

                            override fun onFailure(request: Request?, e: Exception?) {
                            }

                            override fun onError(response: Response?, code: Int, e: Exception?) {
                            }

                            override fun onSuccess(response: Response?, result: ResultBean?) {
                                // A null result or isIssucc false falls to the else branch, which
                                // shows the server message only when it is not empty.
                                if (result?.isIssucc == true) {
                                    toast("获取成功")
                                    code = result.code
                                    scopeNetLife {
                                        // Only the countDown upstream runs on Dispatchers.Default
                                        // because onStart, onCompletion and collect sit after
                                        // flowOn, so the view updates run in the collecting
                                        // coroutine; each emitted value is shown on the button
                                        // with an S suffix, and onCompletion restores the label.
                                        countDown(60).flowOn(Dispatchers.Default).onStart {
                                            tv_get_code.isActivated = false
                                        }.onCompletion {
                                            tv_get_code.isActivated = true
                                            tv_get_code.text = "获取验证码"
                                        }.collect {
                                            tv_get_code.text = "${it}S"
                                        }
                                    }
                                } else {
                                    result?.let {
                                        if (it.msg.isNotEmpty()) {
                                            toast(it.msg)
                                        }
                                    }
                                }
                            }
                        })
                } else {
                    toast("请输入正确的手机号")
                }
            }
            R.id.tv_register -> startActivity(Intent(this, RegisterActivity::class.java))
            // Both fields must be non-empty; the first is sent as username and the second as
            // password in the post, and the same two values go to codeLogin.
            R.id.tv_login -> if (et_tel.text.toString().isEmpty()) toast("请输入邮箱号") else {
                if (et_code.text.toString().isEmpty()) toast("请输入密码") else {
                    val entity: HashMap<String, String> = HashMap()
                    entity["username"] = et_tel.text.toString()
                    entity["password"] = et_code.text.toString()
                    // Network failures and HTTP errors show a toast; a parsed result counts as
                    // success only when its code is the string "0", otherwise its msg is shown,
                    // and a null result gets a generic failure toast.
                    HttpUtilsNew.getInstance().post("https://api.example/client/user/login.do", entity, object : BaseCallback<ResultBean>() {
                        override fun onRequestBefore() {}
                        override fun onFailure(request: Request?, e: Exception?) = toast("网络请求失败")
                        override fun onError(response: Response?, code: Int, e: Exception?) = toast("网络请求错误")
                        override fun onSuccess(response: Response?, result: ResultBean?) {
                            if (result != null) {
                                if (result.code == "0") {
                                    // The in-memory UserModel fields and the stored "login" flag
                                    // are both set before the screen closes, and MainActivity is
                                    // started from this activity's context.
                                    UserModel.isLogin = true
                                    UserModel.tel = et_tel.text.toString()
                                    PrefsManager.getInstance().putBoolean("login", true)
                                    toast("登录成功")
                                    finishTransition()
                                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                                } else toast(result.msg)
                            } else toast("登录失败")
                        }
                    },"")
                    // Sent right after the post without waiting for it, so both success callbacks
                    // can run. This one ignores failures and errors, takes tel from the response
                    // data rather than the input field, and neither writes the preference flag nor
                    // starts MainActivity.
                    HttpUtils.getInstance().codeLogin(et_tel.text.toString(), et_code.text.toString(),code, object : BaseCallback<LoginInfoBean>(){
                        override fun onRequestBefore() {

                        }

                        override fun onFailure(request: Request?, e: Exception?) {
                        }

                        override fun onError(response: Response?, code: Int, e: Exception?) {
                        }

                        override fun onSuccess(response: Response?, result: LoginInfoBean?) {
                            if (result?.isIssucc == true){
                                UserModel.isLogin = true
                                UserModel.tel = result.data.tel
                                toast("登录成功")
                                finishTransition()
                            }
                        }

                    })

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}

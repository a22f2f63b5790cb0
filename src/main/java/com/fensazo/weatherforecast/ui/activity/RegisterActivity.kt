/*
 * Drives a sign-up screen that has two flows, both dispatched from onClick. The get-code flow asks
 * HttpUtils to send a verification code for the typed number, saves the returned code, and runs a
 * countdown while the button stays deactivated. The register flow posts the two fields through
 * HttpUtilsNew. On result "0" it closes the screen and logs in with the same fields plus the saved
 * code, marking UserModel as logged in when that login succeeds. The code field is the only state
 * the two flows share.
 */
package com.fensazo.weatherforecast.ui.activity

import android.annotation.SuppressLint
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
import com.fensazo.library.base.BaseActivity
import com.fensazo.library.utils.countDown
import com.fensazo.weatherforecast.databinding.RegisterBaseBinding
import com.fensazo.weatherforecast.model.UserModel
import com.fensazo.weatherforecast.utils.HttpUtilsNew
import kotlinx.android.synthetic.main.activity_register.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.Request
import okhttp3.Response

class RegisterActivity : BaseActivity<RegisterBaseBinding>() {
    /**
     * Holds the code from the last successful sendVerifyCode response, which codeLogin later
     * reuses after registration.
     */
    private var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
    }

    override fun initData() {
    }

    override fun initView() {
        immersive(toolbar)
        getBinding().activity = this
    }

    @SuppressLint("SetTextI18n")
    @ExperimentalCoroutinesApi
    override fun onClick(v: View) {
        // Any view id other than these three is ignored.
        when (v.id) {
            R.id.action_back -> {
                finishTransition()
            }
            R.id.tv_get_code -> {
                // Only the length is checked, so 11 characters pass, 10 are rejected with a toast,
                // and longer input is not rejected here.
                if (et_tel.text.toString().length < 11) {
                    toast("请输入正确的手机号")
                    return
                }
                // isActivated works as the cooldown flag: onStart clears it while the countdown
                // runs, so taps during that time send no request.
                if (!tv_get_code.isActivated) return

                HttpUtils.getInstance().sendVerifyCode(et_tel.text.toString(), "STP_143624", "",
                        object : BaseCallback<ResultBean>() {
                            override fun onRequestBefore() {
                            }

                            override fun onSuccess(response: Response?, t: ResultBean?) {
                                t?.also {
                                    if (it.isIssucc) {
                                        toast("获取成功")
                                        // Saved so the login after a successful registration can
                                        // send it.
                                        code = it.code

                                        // 60 second countdown shown on the button, which stays disabled meanwhile
                                        scopeNetLife {
                                            // Each emitted value is shown with an S suffix, so an
                                            // emitted 42 reads "42S".
                                            countDown(60)
                                                .flowOn(Dispatchers.Default)
                                                .onStart {
                                                    tv_get_code.isActivated = false
                                                }
                                                .onCompletion {
                                                    // onCompletion also runs when the flow is cancelled,
                                                    // so the button is re-enabled and its label restored
                                                    // in every case.
                                                    tv_get_code.isActivated = true
                                                    tv_get_code.text = "获取验证码"
                                                }

                                                .collect {
                                                    tv_get_code.text = "${it}S"
                                                }
                                        }
                                    } else if (it.msg.isNotEmpty()) {
                                        toast(it.msg)
                                    }
                                }
                            }

                            // Network failure and error only toast, and code keeps whatever value
                            // it held before.
                            override fun onFailure(request: Request?, e: Exception?) {
                                toast("网络请求失败")
                            }

                            override fun onError(response: Response?, errorCode: Int, e: Exception?) {
                                toast("网络请求错误")
                            }
                        })
            }
            R.id.tv_login -> {

                // Both fields are checked only for emptiness; their format is not validated before
                // posting.
                if (et_tel.text.toString().isEmpty()) {
                    toast("请输入邮箱号")
                    return
                }
                if (et_code.text.toString().isEmpty()) {
                    toast("请输入密码")
                    return
                }

                HttpUtilsNew.getInstance()
                        .post(
                                "https://register.host.example/client/user/register.do",
                                hashMapOf<String, String>().apply {
                                    // The phone field goes out as username and the code field as
                                    // password.
                                    put("username", et_tel.text.toString())
                                    put("password", et_code.text.toString())
                                },
                                object : BaseCallback<ResultBean>() {
                                    override fun onRequestBefore() {
                                    }

                                    override fun onSuccess(response: Response?, t: ResultBean?) {
                                        // "0" marks success; every other code shows the server's
                                        // msg as a toast.
                                        when (t!!.code) {
                                            "0" -> {
                                                toast("注册成功")
                                                // The screen finishes before the login call, so the
                                                // login result is reported only through toasts and
                                                // UserModel.
                                                finishTransition()
                                                // the account exists now: log in to it
                                                HttpUtils.getInstance().codeLogin(et_tel.text.toString(), et_code.text.toString(), code, object : BaseCallback<LoginInfoBean>() {
                                                    override fun onRequestBefore() {
                                                    }

                                                    override fun onSuccess(response: Response?, t: LoginInfoBean?) {
                                                        t?.let {
                                                            // Only a successful login sets isLogin and copies
                                                            // tel from the response; an unsuccessful one shows
                                                            // nothing.
                                                            if (it.isIssucc) {
                                                                UserModel.isLogin = true
                                                                UserModel.tel = it.data.tel
                                                                toast("登录成功")
                                                            }
                                                        }
                                                    }

                                                    // A failed or erroring login leaves UserModel
                                                    // unchanged, so the user is registered but not
                                                    // logged in.
                                                    override fun onFailure(request: Request?, e: Exception?) {
                                                        toast("网络请求失败")
                                                    }

                                                    override fun onError(response: Response?, errorCode: Int, e: Exception?) {
                                                        toast("网络请求错误")
                                                    }
                                                })
                                            }
                                            else -> {
                                                toast(t.msg)
                                            }
                                        }
                                    }

                                    // These handlers cover the registration post itself, and
                                    // neither the nested login nor finishTransition is reached
                                    // from them.
                                    override fun onFailure(request: Request?, e: Exception?) {
                                        toast("网络请求失败")
                                    }

                                    override fun onError(response: Response?, errorCode: Int, e: Exception?) {
                                        toast("网络请求错误")
                                    }

                                }, ""
                        )

            }
        }
    }
}

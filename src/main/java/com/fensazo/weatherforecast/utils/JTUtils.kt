/*
 * Small UI helpers: search-key handling, reading saved feature switches, clearing and showing
 * login state, and wiring a share button. logout and loginState both work on UserModel's isLogin
 * and tel, so a label refreshed after logout shows the login prompt. shareState decides visibility
 * from a switch code through isSwtOpen and from the saved share URL.
 */
package com.fensazo.weatherforecast.utils

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.Fragment
import com.bzd.tq.lx.R
import com.drake.tooltip.toast
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ShareUtils
import com.fensazo.library.databinding.setGone
import com.fensazo.weatherforecast.model.UserModel

/**
 * 设置键盘搜索按钮监听
 */
fun EditText.addOnSearchListener(activity: Activity, block: () -> Unit) {
    setOnEditorActionListener(object : OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only the search action is consumed (true); any other action returns false so the
            // default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                var imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // 得到InputMethodManager的实例
                var focusView = if(activity.currentFocus != null){
                    activity.currentFocus
                }else {
                    null
                }
                // The keyboard is hidden before block runs, using the activity's focused view,
                // which may be null.
                imm.hideSoftInputFromWindow(focusView?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
                block()
                return true
            }
            return false
        }
    })
}

/**
 * 获取开关情况
 */
fun String.isSwtOpen():Boolean{
    val instance = DataSaveUtils.getInstance()
    // The first switch whose code matches decides: val1 of 1 means open, any other value closed,
    // and no match means closed.
    instance.swt.forEach { swt->
        if(swt.code==this){
            return swt.val1==1
        }
    }
    return false
}

/**
 * 退出登录
 */
fun Fragment.logout(hint:String="退出登录成功"){
    // The login state is cleared in memory and in the stored flag that the next start reads.
    // onResume is then called directly so the fragment redraws with it.
    UserModel.isLogin=false
    UserModel.tel=""
    PrefsManager.getInstance().putBoolean("login", false)
    this.toast(hint)
    onResume()
}
/*
* 显示登录状态 tel 优先
* */
fun TextView.loginState(){
    // A logged-in user with an empty tel still sees the login prompt.
    text = if(UserModel.isLogin&&UserModel.tel.isNotEmpty())UserModel.tel else "立即登录"
}

/**
 * 设置分享按钮的状态
 */
fun View.shareState(context: Context,stwCode:String) {
    //显示分享
    val uBean = DataSaveUtils.getInstance().update
    // The URL is read once here, so the click shares this value even if the saved update data
    // changes later.
    var url = uBean.share_url
    setGone(stwCode.isSwtOpen() && url.isNotEmpty())

    this.setOnClickListener(object :View.OnClickListener{
        override fun onClick(v: View?) {
            //分享
            ShareUtils.share(context, resources.getString(R.string.app_name), url)
        }
    })
}

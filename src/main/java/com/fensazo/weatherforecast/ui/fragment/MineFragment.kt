/*
 * Runs a screen of account and app rows: onCreateView inflates the layout, initView gives the
 * binding this fragment and sets up the share row, and onClick sends each row id to an activity,
 * an update dialog, a clipboard copy or logout. The status bar is set to dark immersive style both
 * in onResume and when the fragment is shown again after being hidden. onResume also refreshes the
 * login flag and the login text each time, so coming back from another screen updates the view.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

import com.bzd.tq.lx.R
import com.drake.statusbar.immersiveDark
import com.drake.tooltip.toast
import com.fensazo.library.base.BaseFragment
import com.fensazo.library.utils.copyText
import com.fensazo.library.utils.withArguments
import com.fensazo.weatherforecast.databinding.MineFragmentBinding
import com.fensazo.weatherforecast.feedback.activity.FeedbackListActivity
import com.fensazo.weatherforecast.model.UserModel
import com.fensazo.weatherforecast.ui.activity.AboutActivity
import com.fensazo.weatherforecast.ui.activity.LoginActivity
import com.fensazo.weatherforecast.ui.activity.LogoutActivity
import com.fensazo.weatherforecast.ui.activity.WebActivity
import com.fensazo.weatherforecast.utils.SWITCH_CODE
import com.fensazo.weatherforecast.utils.checkUpgrade
import com.fensazo.weatherforecast.utils.loginState
import com.fensazo.weatherforecast.utils.logout
import com.fensazo.weatherforecast.utils.shareState

class MineFragment : BaseFragment<MineFragmentBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_mine, container, false)

    override fun initData() {

    }

    override fun initView() {
        binding.fragment = this
        // The share row's state is driven by SWITCH_CODE; the !! throws if the inflated layout has
        // no ll_share view.
        requireView().findViewById<View>(R.id.ll_share)!!.shareState(requireContext(), SWITCH_CODE)
    }

    override fun onClick(v: View) {
        // Ids not listed here fall through to the empty else branch and do nothing.
        when (v.id) {
            R.id.ll_avatar -> {
                // context?.apply skips the navigation silently when the fragment is detached,
                // unlike the requireActivity call in the upgrade branch.
                context?.apply {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
            R.id.ll_log_off -> {
                context?.apply { startActivity(Intent(this, LogoutActivity::class.java)) }
            }
            R.id.ll_upgrade -> {
                // requireActivity throws if the fragment is not attached at click time.
                // The lambda runs only when the server has a newer version: the update prompt.
                requireActivity().checkUpgrade(false) { bean ->
                    AlertDialog.Builder(requireActivity())
                        .setTitle("发现新版本")
                        .setMessage(bean.log)
                        .setPositiveButton("立即更新") { _, _ ->
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.url)))
                        }
                        .setNegativeButton("取消", null)
                        .show()
                }
            }
            R.id.ll_service -> {
                // Copies a fixed service string through copyText, with its second flag set to
                // true.
                requireActivity().copyText("1234567890", true)
            }
            R.id.ll_feedback -> {
                context?.apply { startActivity(Intent(this, FeedbackListActivity::class.java)) }
            }
            R.id.ll_user -> {
                // Both legal rows open WebActivity and pass the page to load under the "url"
                // argument key.
                context?.apply {
                    startActivity(
                        Intent(this, WebActivity::class.java)
                            .apply { withArguments("url" to "https://cdn.example/app/user_agreemen.html") }
                    )
                }
            }
            R.id.ll_privacy -> {
                context?.apply {
                    startActivity(
                        Intent(this, WebActivity::class.java)
                            .apply { withArguments("url" to "https://cdn.example/app/privacy_policy.html") }
                    )
                }
            }
            R.id.ll_about -> {
                context?.apply { startActivity(Intent(this, AboutActivity::class.java)) }
            }
            R.id.ll_logout -> {
                // Logs out without confirmation; the code here updates the login views only in
                // onResume.
                logout()
            }
            else -> {

            }
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing a fragment does not call onResume, so the status bar style is applied
        // again here each time the fragment becomes visible.
        if (!hidden) {
            requireActivity().immersiveDark(null, false)
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().immersiveDark(null, false)
        // Read on every resume so the layout reflects a login or logout done in another activity.
        binding.loggedIn = UserModel.isLogin
        // The id comes from com.fensazo.weatherforecast.R, not the com.bzd.tq.lx.R class that
        // inflates the layout.
        requireView().findViewById<TextView>(com.fensazo.weatherforecast.R.id.tv_login)!!.loginState()
    }
}

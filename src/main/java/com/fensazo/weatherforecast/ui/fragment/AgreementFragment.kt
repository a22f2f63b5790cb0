/*
 * Dialog that asks the user to accept the agreement, with links to read the user agreement and the
 * privacy policy. Its layout is inflated in onCreateView, and initView sets the fragment on the
 * binding for the layout to use. Agreeing records the choice in AppModel and sends the
 * "agree_agreement" tag before closing, while disagreeing only closes. Each link opens WebActivity
 * with the page address under the "url" key.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bzd.tq.lx.R
import com.drake.channel.sendTag
import com.fensazo.library.base.BaseDialogFragment
import com.fensazo.library.utils.withArguments
import com.fensazo.weatherforecast.databinding.AgreementBaseBinding
import com.fensazo.weatherforecast.model.AppModel
import com.fensazo.weatherforecast.ui.activity.WebActivity

class AgreementFragment : BaseDialogFragment<AgreementBaseBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_agreement, container, false)
    }

    override fun initData() {
    }

    override fun initView() {
        // A transparent window background means only the layout's own drawing shows around the
        // dialog content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.fragment = this
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sa_disagree -> {
                dismiss()
            }

            R.id.sa_agree -> {
                // The flag is set before the tag is sent, so any receiver of "agree_agreement"
                // already reads isAgree as true.
                AppModel.isAgree = true
                sendTag("agree_agreement")
                dismiss()
            }

            R.id.tv_user_agreement -> {
                // Once the fragment has no context, for example after it is detached, the click
                // does nothing.
                val context = context ?: return
                val pairs = arrayOf(
                    "url" to "https://cdn.example/app/user_agreemen.html",
                )
                val intent = Intent(context, WebActivity::class.java)
                if (pairs.isNotEmpty()) {
                    intent.withArguments(*pairs)
                }
                context.startActivity(intent)
            }

            R.id.tv_privacy_policy -> {
                // Same null-context guard as the user agreement link.
                val context = context ?: return
                val pairs = arrayOf(
                    "url" to "https://cdn.example/app/privacy_policy.html",
                )
                val intent = Intent(context, WebActivity::class.java)
                if (pairs.isNotEmpty()) {
                    intent.withArguments(*pairs)
                }
                context.startActivity(intent)

            }

        }
    }
}

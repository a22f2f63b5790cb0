/*
 * Shows the user's integral total and a list of recent integral log entries, as the view side of
 * the welfare presenter contract. The presenter is made and attached in onCreate, and initData
 * asks it for both pieces of data. Results come back through onGetMyIntegrals, which binds the
 * total to the layout, and through onGetRecentIntegral, which adds to the list.
 */
package com.fensazo.weatherforecast.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bzd.tq.lx.R
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.tooltip.toast
import com.fensazo.library.base.BaseActivity
import com.fensazo.weatherforecast.databinding.IntegralBaseBinding
import com.fensazo.weatherforecast.model.Integral
import com.fensazo.weatherforecast.model.IntegralLog
import com.fensazo.weatherforecast.mvp.contract.WelfareContract
import com.fensazo.weatherforecast.mvp.presenter.WelfarePresenter

class WelfareActivity : BaseActivity<IntegralBaseBinding>(), WelfareContract.View {

    lateinit var welfarePresenter: WelfarePresenter

    override fun initData() {
        welfarePresenter.getMyIntegrals()
        welfarePresenter.getRecentIntegral()
    }

    override fun initView() {
        val dayRewardList = findViewById<RecyclerView>(R.id.rv_dayReward)!!

        dayRewardList.setup {
            // The list has one registered model type: each IntegralLog is shown with
            // item_integral_reward.
            addType<IntegralLog> { R.layout.item_integral_reward }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching this view lets the presenter deliver results to onGetMyIntegrals. It is made
        // first: setContentView runs initView and initData, which use it.
        welfarePresenter = WelfarePresenter().also { it.attach(this) }
        setContentView(R.layout.activity_welfare)

    }

    override fun onGetMyIntegrals(data: Integral) {
        binding.integral = data
    }

    override fun onGetRecentIntegral(data: IntegralLog) {
        val dayRewardList = findViewById<RecyclerView>(R.id.rv_dayReward)!!
        // Each callback appends one entry rather than replacing the list, and orEmpty covers the
        // first call when no models are set yet; after two callbacks the list holds two entries in
        // arrival order.
        dayRewardList.bindingAdapter.models = dayRewardList.bindingAdapter.models.orEmpty() + data
    }

    override fun onShowToast(msg: String?) {
        toast(msg)
    }

}

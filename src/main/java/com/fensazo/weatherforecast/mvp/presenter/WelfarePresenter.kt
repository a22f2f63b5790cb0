/*
 * Each method sends one named request with no parameters through the HttpUtils singleton and
 * passes the outcome to the view attached through BasePresenter. A successful result goes to a
 * view callback. An unsuccessful one shows the server's msg, and a failure or error shows a fixed
 * toast. getBaseView() is null-checked on every call, so nothing reaches the view when none is
 * attached. The reports request is also turned into one log row per recent day, ending today.
 */
package com.fensazo.weatherforecast.mvp.presenter

import com.gtdev5.geetolsdk.http.callback.HttpCallback
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.fensazo.library.base.BasePresenter
import com.fensazo.weatherforecast.model.Integral
import com.fensazo.weatherforecast.model.IntegralLog
import com.fensazo.weatherforecast.model.IntegralReports
import com.fensazo.weatherforecast.mvp.contract.WelfareContract
import java.text.SimpleDateFormat
import java.util.Calendar
import okhttp3.Request
import okhttp3.Response

class WelfarePresenter : BasePresenter<WelfareContract.View>(), WelfareContract.Presenter {
    /**
     * 获取我的积分数据
     */
    override fun getMyIntegrals() {
        HttpUtils.getInstance().request("integral.data.get_integral", null, object : HttpCallback<DataResultBean<Integral>>() {
            override fun onRequestBefore() {
            }

            override fun onSuccess(response: Response?, t: DataResultBean<Integral>?) {
                // A null result bean in onSuccess is dropped, so the view gets neither data nor a
                // toast.
                if (t != null) {
                    if (t.issucc) {
                        getBaseView()?.onGetMyIntegrals(t.data)
                    } else {
                        getBaseView()?.onShowToast(t.msg)
                    }
                }
            }

            override fun onFailure(request: Request?, e: Exception?) {
                getBaseView()?.onShowToast("获取数据错误,请退出重试")
            }

            override fun onError(response: Response?, errorCode: Int, e: Exception?) {
                getBaseView()?.onShowToast("获取数据失败,请退出重试")
            }
        })
    }

    /**
     * 获取最近的积分数据
     */
    override fun getRecentIntegral() {
        HttpUtils.getInstance().request("integral.data.get_reports", null, object : HttpCallback<DataResultBean<IntegralReports>>() {
            override fun onRequestBefore() {

            }

            override fun onSuccess(response: Response?, t: DataResultBean<IntegralReports>?) {
                if (t != null) {
                    if (t.issucc) {
                        val recentDays = arrayListOf<String>()
                        // 往前推回与报告天数相同的天数
                        var calendar: Calendar = Calendar.getInstance()
                        // The !! throws if data or days is null, before the null-safe let below
                        // could skip them. With 3 report days, the calendar moves back 3 days from
                        // now.
                        calendar.add(Calendar.DATE, -t.data?.days!!.size)
                        // The day in days check below matches only if days holds strings in this
                        // exact yyyy-MM-dd form.
                        val sdf = SimpleDateFormat("yyyy-MM-dd")

                        t.data?.days?.let { days ->
                            var i = 0
                            for (s in days) {
                                i++
                                calendar.add(Calendar.DATE, 1)
                                recentDays.add(sdf.format(calendar.time))
                            }
                            // One log row per recent day: rewarded (valid) when the report lists
                            // the day; c is the points of the a reported days.
                            for (day in recentDays) {
                                // Each row is sent to the view separately, oldest first, and all
                                // rows get the same value, c divided by i. With an empty days list
                                // there are no rows, so the division is never reached.
                                getBaseView()?.onGetRecentIntegral(
                                    IntegralLog(day, "${(t.data?.c ?: 0) / i}", day in days)
                                )
                            }
                        }
                    } else {
                        getBaseView()?.onShowToast(t.msg)
                    }
                }
            }

            override fun onFailure(request: Request?, e: Exception?) {
                getBaseView()?.onShowToast("获取数据错误,请退出重试")
            }

            override fun onError(response: Response?, errorCode: Int, e: Exception?) {
                getBaseView()?.onShowToast("获取数据失败,请退出重试")
            }
        })
    }
}

/*
 * Shows a month calendar and, for the chosen day, fetches and binds the result from the
 * huangli/date endpoint. initView sets the year-month header and hooks the CalendarView listeners.
 * Picking a day, or a date from the drop-down dialog, calls getTodayInfo. getTodayInfo cancels the
 * previous scope, runs a GET on the IO dispatcher and binds the parsed result. onResume and
 * onHiddenChanged apply the same dark status-bar style on a white bar.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.net.NetConfig
import com.drake.net.error.ResponseException
import com.drake.net.utils.scopeNetLife
import com.drake.statusbar.immersiveDark
import com.drake.statusbar.setStatusBarColorRes
import com.drake.statusbar.statusPadding
import com.haibin.calendarview.CalendarView
import com.fensazo.library.base.BaseFragment
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.databinding.TungShingFragmentBinding
import com.fensazo.weatherforecast.model.TungShingModel
import com.fensazo.weatherforecast.ui.widget.SimpleDatePickerDialog
import com.fensazo.weatherforecast.utils.component.onSelectListener
import com.yanzhenjie.kalle.NetCancel
import com.yanzhenjie.kalle.RequestMethod
import com.yanzhenjie.kalle.Url
import com.yanzhenjie.kalle.simple.SimpleUrlRequest
import com.yanzhenjie.kalle.simple.cache.CacheMode
import java.net.SocketException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class TungShingFragment : BaseFragment<TungShingFragmentBinding>() {

    override fun initData() {
        requireView().findViewById<CalendarView>(R.id.calendar)!!.scrollToCurrent()
    }

    override fun initView() {
        binding.fragment = this
        // 状态栏高度
        val toolbar = requireView().findViewById<LinearLayout>(R.id.toolbar)!!
        // Pads the toolbar by the status bar height, so its content is not drawn under the bar.
        toolbar.statusPadding()
        //日历日期显示
        val dateText = requireView().findViewById<TextView>(R.id.tv_date)!!
        dateText.text =
            requireView().findViewById<CalendarView>(R.id.calendar)!!.curYear.toString() + " 年 " + requireView().findViewById<CalendarView>(
                R.id.calendar
            )!!.curMonth + " " +
                    "月"
        // Keeps the header in step as the user swipes months; the day is never shown there.
        requireView().findViewById<CalendarView>(R.id.calendar)!!
            .setOnMonthChangeListener { year, month -> dateText.text = "$year 年 $month 月" }
        //开始加载网络数据
        requireView().findViewById<CalendarView>(R.id.calendar)!!
            .onSelectListener { calendar, isClick ->
                getTodayInfo(calendar.year, calendar.month, calendar.day)
            }

    }

    /**
     * Scope of the request in flight, kept so the next selection can cancel it; null before the
     * first load.
     */
    private var infoScope: CoroutineScope? = null

    /**
     * Each call cancels the request before it, so the last chosen day is the one shown.
     */
    private fun getTodayInfo(curYear: Int, curMonth: Int, curDay: Int) {
        infoScope?.cancel()
        infoScope = scopeNetLife {
            // The context's exception-handler element serves as the request uid, so the completion
            // hook below can cancel or clear the request by that same key.
            val uid = coroutineContext[CoroutineExceptionHandler]
            val path = "huangli/date"
            val result = async(Dispatchers.IO) {
                // Stops before building the request if a newer selection has already cancelled
                // this scope.
                if (!isActive) throw CancellationException()
                // 协程结束时: 异常则取消请求, 否则移除请求记录
                coroutineContext[Job]?.invokeOnCompletion {
                    if (it != null) {
                        NetCancel.cancel(uid)
                    } else {
                        NetCancel.remove(uid)
                    }
                }
                // The cache key is only the path, so the year, month and day parameters added
                // below are not part of it.
                val request = SimpleUrlRequest.newApi(
                    Url.newBuilder(NetConfig.host + path).build(),
                    RequestMethod.GET
                ).tag(null).uid(uid).cacheKey(path).cacheMode(CacheMode.HTTP)
                val response = try {
                    request.param("year", "$curYear")
                    request.param("month", "$curMonth")
                    request.param("day", "$curDay")
                    request.perform(TungShingModel::class.java, ResponseException::class.java)
                } catch (e: SocketException) {
                    // A socket error is rethrown as cancellation, so it ends the load like a
                    // superseded request rather than as a failure.
                    throw CancellationException()
                }
                // A failed response rethrows its failure into the scope; success is then taken to
                // be non-null.
                if (!response.isSucceed) {
                    throw response.failure!!
                }
                response.success!!
            }.await()

            // Binds only a non-null result; otherwise the previously shown data stays.
            result.result?.let { binding.result = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(com.bzd.tq.lx.R.layout.fragment_tung_shing, container, false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The arrow button and the date text both open the picker.
            com.bzd.tq.lx.R.id.btn_dateDrop, com.bzd.tq.lx.R.id.tv_date -> {
                //触发下拉日期选择弹窗
                SimpleDatePickerDialog.show(requireContext()) { year, month, dayOfMonth ->
                    requireView().findViewById<CalendarView>(R.id.calendar)!!.scrollToCalendar(year, month, dayOfMonth)
                    val dateText = requireView().findViewById<TextView>(R.id.tv_date)!!
                    dateText.text = year.toString() + " 年 " + month + " 月"
                    // Loads the picked day directly, in addition to scrolling the calendar to it.
                    getTodayInfo(year, month, dayOfMonth)

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        activity.immersiveDark()
        activity.setStatusBarColorRes(com.bzd.tq.lx.R.color.white)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments shown again through hide/show get no onResume call, so the status-bar style is
        // reapplied here.
        if (!hidden) {
            val activity = requireActivity()
            activity.immersiveDark()
            activity.setStatusBarColorRes(com.bzd.tq.lx.R.color.white)
        }
    }
}

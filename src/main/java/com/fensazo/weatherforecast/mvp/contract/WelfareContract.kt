/*
 * Pairs each Presenter request with a View callback: getMyIntegrals with onGetMyIntegrals and
 * getRecentIntegral with onGetRecentIntegral; onShowToast takes a message that may be null.
 */
package com.fensazo.weatherforecast.mvp.contract

import com.fensazo.weatherforecast.model.Integral
import com.fensazo.weatherforecast.model.IntegralLog

/**
 * The points screen: the presenter fetches, the view shows.
 */
interface WelfareContract {
    interface View {
        fun onGetMyIntegrals(data: Integral)
        fun onGetRecentIntegral(data: IntegralLog)
        fun onShowToast(msg: String?)
    }

    interface Presenter {
        fun getMyIntegrals()
        fun getRecentIntegral()
    }
}

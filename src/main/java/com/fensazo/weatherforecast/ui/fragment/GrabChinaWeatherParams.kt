/*
 * Supplies the held city as the request's "city" parameter when invoked.
 */
package com.fensazo.weatherforecast.ui.fragment

import com.yanzhenjie.kalle.simple.SimpleUrlRequest

private class GrabChinaWeatherParams(private val city: String) : Function1<SimpleUrlRequest.Api, Unit> {
    override fun invoke(request: SimpleUrlRequest.Api) {
        request.param("city", city)
    }
}

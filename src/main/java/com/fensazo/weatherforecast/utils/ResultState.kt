package com.fensazo.weatherforecast.utils

/**
 * How a request of httpUtilsWrapRequest ended.
 */
enum class ResultState { Success, Failure }

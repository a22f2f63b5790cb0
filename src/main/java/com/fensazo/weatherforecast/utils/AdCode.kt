package com.fensazo.weatherforecast.utils

/*
*code数据
* */
var SWITCH_CODE = "S2641208"//广告/分享 开关
/**
 * These are top-level vars, so any code can reassign them at runtime.
 */
var SPLASH_CODE = "YOUR_SPLASH_AD_ID"//启动页广告位id
var APP_CODE = "YOUR_APP_ID"//应用id

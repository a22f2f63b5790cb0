/*
 * Initializes the SDK's helper singletons with the application context. setCommonUrl calls init
 * first so that PrefsManager has a context before the base URL is written.
 */
package com.gtdev5.geetolsdk.init;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.util.AppInfoHelper;
import com.gtdev5.geetolsdk.mylibrary.util.LogHelper;
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager;
import com.gtdev5.geetolsdk.mylibrary.util.NetworkHelper;

/*
功能：初始化
*/


public class GeetolSdk {
    /**
     * Static, so the context is held for the whole process.
     */
    private static Context appContext;
    public static String TAG = "GeetolSDK";

    /**
     * 初始化各工具类
     */
    public static void init(Context context) {
        // If one helper's init throws, the helpers after it are skipped and the exception is only
        // printed.
        try {
            // The application context is kept (never an Activity, which would leak).
            appContext = context.getApplicationContext();
            //偏好工具类初始化
            PrefsManager.getInstance().init(appContext);
            //获取app相关信息
            AppInfoHelper.init(appContext);
            //网络请求
            NetworkHelper.init(appContext);
            //日志
            LogHelper.init(appContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置通用URL
     */
    public static void setCommonUrl(Context context, String url) {
        // init runs again on every call, re-initializing all the helpers.
        init(context);
        //设置通用url
        PrefsManager.getInstance().putString("common_url", url);
    }
}

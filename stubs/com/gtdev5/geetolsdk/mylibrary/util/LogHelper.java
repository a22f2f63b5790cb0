// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The common request params every SDK call carries (see HttpUtils). */
public class LogHelper {
    private static final String DEVICE_KEY = "geetol_device_id";

    public static void init(Context context) {
        PrefsManager prefs = PrefsManager.getInstance();
        if (prefs.getString(DEVICE_KEY, "").isEmpty()) {
            prefs.putString(DEVICE_KEY, UUID.randomUUID().toString());
        }
    }

    /** appid, device, ver, platform; user_id and token once a user has logged in. */
    public static Map<String, String> getParams() {
        PrefsManager prefs = PrefsManager.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("appid", AppInfoHelper.getPackageName());
        params.put("device", prefs.getString(DEVICE_KEY, ""));
        params.put("ver", String.valueOf(AppInfoHelper.getVersionCode()));
        params.put("platform", "android");
        String userId = prefs.getString(CommonUtils.USER_ID, "");
        if (!userId.isEmpty()) {
            params.put("user_id", userId);
            params.put("token", prefs.getString(CommonUtils.USER_TOKEN, ""));
        }
        return params;
    }
}

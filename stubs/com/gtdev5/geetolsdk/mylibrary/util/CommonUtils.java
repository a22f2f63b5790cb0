// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;

public class CommonUtils {
    static final String USER_ID = "geetol_user_id";
    static final String USER_TEL = "geetol_user_tel";
    static final String USER_TOKEN = "geetol_user_token";

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** Keeps the logged-in user (empty strings = logged out); LogHelper sends user_id and token. */
    public static void saveUserInfo(String userId, String tel, String token) {
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.putString(USER_ID, userId);
        prefs.putString(USER_TEL, tel);
        prefs.putString(USER_TOKEN, token);
    }

    /** The upload target from the last app config (HttpUtils.requestUpdate); null before that. */
    public static AliOssBean getAliOssConfig() {
        return DataSaveUtils.getInstance().getUpdate().getAli_oss();
    }
}

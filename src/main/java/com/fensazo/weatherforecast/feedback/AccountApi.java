package com.fensazo.weatherforecast.feedback;

import com.gtdev5.geetolsdk.http.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

/** The account and feedback calls of the app's server, through the SDK. */
public class AccountApi {

    /** Removes the account of tel; code is the one the user typed, verifyCode the one the server sent. */
    public static void cancelAccount(String tel, String code, String verifyCode, BaseCallback<ResultBean> callback) {
        HttpUtils.getInstance().cancelAccount(tel, code, verifyCode, callback);
    }

    /** pics: picture URLs joined as "u1,u2," or "". */
    public static void feedback(String title, String content, String type, String pics, BaseCallback<ResultBean> callback) {
        HttpUtils.getInstance().addFeedback(title, content, type, pics, callback);
    }

    public static void replyFeedback(int feedId, String content, String img, BaseCallback<ResultBean> callback) {
        HttpUtils.getInstance().replyFeedback(feedId, content, img, callback);
    }
}

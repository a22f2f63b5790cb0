package com.gtdev5.geetolsdk.http.callback;

import java.io.IOException;

import okhttp3.Request;

/*
功能：请求回调
*/


public interface HttpCallback {
    void onFailure(Request request, IOException e);

    /**
     * Gets the response body as text and may throw any Exception.
     */
    void onResponse(String result) throws Exception;
}

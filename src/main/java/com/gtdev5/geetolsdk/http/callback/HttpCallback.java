package com.gtdev5.geetolsdk.http.callback;

/*
功能：请求回调
*/


public abstract class HttpCallback<T> extends BaseCallback<T> {
}

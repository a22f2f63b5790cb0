// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.beans;

/** The envelope with a payload: {"issucc", "msg", "code", "data"}. */
public class DataResultBean<T> extends ResultBean {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.http.callback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The SDK's request callback. HttpUtils parses the answer into T (read from the subclass's type
 * argument) and calls every method but onRequestBefore on the main thread.
 */
public abstract class BaseCallback<T> {
    /** Called on the caller's thread before the request is sent. */
    public abstract void onRequestBefore();

    public abstract void onSuccess(Response response, T t);

    /** HTTP status other than 2xx, or an answer that does not parse into T. */
    public abstract void onError(Response response, int code, Exception e);

    /** The request could not be carried out (no connection, timeout...). */
    public abstract void onFailure(Request request, Exception e);
}

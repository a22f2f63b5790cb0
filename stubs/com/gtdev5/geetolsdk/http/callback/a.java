// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.http.callback;

/** The same callback contract as {@link BaseCallback}, under the name the app imports. */
public abstract class a<T> extends BaseCallback<T> {
}

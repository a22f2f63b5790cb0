// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.beans;

/** One switch of the app's config: {"code", "val1"}; val1 == 1 means on. */
public class Swt {
    private String code;
    private int val1;

    public String getCode() {
        return code;
    }

    public int getVal1() {
        return val1;
    }
}

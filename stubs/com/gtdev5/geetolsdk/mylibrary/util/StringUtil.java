// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.util;

public class StringUtil {
    public static boolean isNotEmpty(String s) {
        return CommonUtils.isNotEmpty(s);
    }
}

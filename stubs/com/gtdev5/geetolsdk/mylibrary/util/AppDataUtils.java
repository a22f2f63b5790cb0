// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;

public class AppDataUtils {
    public static boolean isEmpty(String s) {
        return CommonUtils.isEmpty(s);
    }

    public static AliOssBean getAliOssBean() {
        return CommonUtils.getAliOssConfig();
    }
}

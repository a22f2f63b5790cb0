// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One message of a feedback thread: {"itemType" (1 user, 2 support), "describe", "addtime", "img"}. */
public class ReplyBean implements Serializable {
    private int itemType;
    private String describe;
    private String addtime;
    private List<ImageBean> img;

    public int getItemType() {
        return itemType;
    }

    public String getDescribe() {
        return describe;
    }

    public String getAddtime() {
        return addtime;
    }

    public List<ImageBean> getImg() {
        return img == null ? new ArrayList<>() : img;
    }
}

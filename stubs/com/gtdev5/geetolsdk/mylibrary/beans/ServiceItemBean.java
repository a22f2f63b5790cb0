// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One feedback item: {"id", "addtime", "type", "title", "describe", "status" (0 new, 1 user replied,
 * 2 support replied, 99 closed), "img": [ImageBean], "replies": [ReplyBean]}.
 */
public class ServiceItemBean implements Serializable {
    private int id;
    private String addtime;
    private String type;
    private String title;
    private String describe;
    private int status;
    private List<ImageBean> img;
    private List<ReplyBean> replies;

    public int getId() {
        return id;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public int getStatus() {
        return status;
    }

    public List<ImageBean> getImg() {
        return img == null ? new ArrayList<>() : img;
    }

    public List<ReplyBean> getReplies() {
        return replies == null ? new ArrayList<>() : replies;
    }
}

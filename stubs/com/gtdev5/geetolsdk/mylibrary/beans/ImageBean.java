// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

/** A picture of a feedback item or reply: {"path"}, absolute or relative to the server. */
public class ImageBean implements Serializable {
    private String path;

    public ImageBean() {
    }

    public ImageBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

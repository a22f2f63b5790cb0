// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.beans;

/** Answer of the update check: {"issucc", "msg", "hasnew", "version", "url", "log"}. */
public class GetNewBean extends ResultBean {
    private boolean hasnew;
    private int version;
    private String url;
    private String log;

    public boolean isHasnew() {
        return hasnew;
    }

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getLog() {
        return log;
    }
}

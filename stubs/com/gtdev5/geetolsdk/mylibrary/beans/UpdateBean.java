// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.ArrayList;
import java.util.List;

/** The app's config: {"issucc", "msg", "share_url", "swt": [Swt], "ali_oss": AliOssBean}. */
public class UpdateBean extends ResultBean {
    private String share_url = "";
    private List<Swt> swt = new ArrayList<>();
    private AliOssBean ali_oss;

    public String getShare_url() {
        return share_url == null ? "" : share_url;
    }

    public List<Swt> getSwt() {
        return swt == null ? new ArrayList<>() : swt;
    }

    public AliOssBean getAli_oss() {
        return ali_oss;
    }
}

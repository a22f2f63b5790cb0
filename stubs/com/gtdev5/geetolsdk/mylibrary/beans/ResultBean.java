// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

/** The server's answer envelope: {"issucc", "msg", "code"}. */
public class ResultBean implements Serializable {
    private boolean issucc;
    private String msg = "";
    private String code;

    public boolean isIssucc() {
        return issucc;
    }

    public boolean getIssucc() {
        return issucc;
    }

    public void setIssucc(boolean issucc) {
        this.issucc = issucc;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

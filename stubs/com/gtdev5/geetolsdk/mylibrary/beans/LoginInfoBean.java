// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.beans;

/** Answer of the code login: {"issucc", "msg", "data": {"tel", "user_id", "token"}}. */
public class LoginInfoBean extends ResultBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String tel = "";
        private String user_id = "";
        private String token = "";

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }
    }
}

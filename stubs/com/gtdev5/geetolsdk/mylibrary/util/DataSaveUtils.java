// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

import java.util.List;

/** The last app config the server gave (HttpUtils.requestUpdate keeps it here). */
public class DataSaveUtils {
    private static final DataSaveUtils INSTANCE = new DataSaveUtils();
    private static final String UPDATE_KEY = "geetol_update";

    public static DataSaveUtils getInstance() {
        return INSTANCE;
    }

    public void saveUpdate(UpdateBean bean) {
        PrefsManager.getInstance().putString(UPDATE_KEY, new Gson().toJson(bean));
    }

    public UpdateBean getUpdate() {
        UpdateBean bean = new Gson().fromJson(PrefsManager.getInstance().getString(UPDATE_KEY, ""), UpdateBean.class);
        return bean == null ? new UpdateBean() : bean;
    }

    public List<Swt> getSwt() {
        return getUpdate().getSwt();
    }
}

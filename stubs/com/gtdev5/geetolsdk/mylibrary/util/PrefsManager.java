// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's key-value store ("common_url", "login", user info...), kept in SharedPreferences. */
public class PrefsManager {
    private static final PrefsManager INSTANCE = new PrefsManager();
    private SharedPreferences prefs;

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("geetol_sdk", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs == null ? def : prefs.getString(key, def);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs == null ? def : prefs.getBoolean(key, def);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }
}

// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public interface PermissionCheckCallBack {
        void onHasPermission();

        /** Refused before; the system may still ask again. */
        void onUserHasAlreadyTurnedDown(String... permission);

        /** Refused with "don't ask again": only the app settings can grant it now. */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    public static void checkPermissions(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        List<String> denied = new ArrayList<>();
        boolean askAgain = false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
                askAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        String[] refused = denied.toArray(new String[0]);
        if (denied.isEmpty()) {
            callBack.onHasPermission();
        } else if (askAgain) {
            callBack.onUserHasAlreadyTurnedDown(refused);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(refused);
        }
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}

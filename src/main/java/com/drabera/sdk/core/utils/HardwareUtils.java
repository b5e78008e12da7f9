package com.drabera.sdk.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public final class HardwareUtils {

    private HardwareUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The device's ANDROID_ID (the build fingerprint when there is none), letters and digits only.
     * The IMEI is not readable by apps on Android 10 and later.
     */
    public static String getDeviceFingerPrintFilter(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = Build.FINGERPRINT;
        }
        return id == null ? "" : id.replaceAll("[^A-Za-z0-9]", "");
    }
}

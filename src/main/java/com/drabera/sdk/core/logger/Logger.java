package com.drabera.sdk.core.logger;

import android.util.Log;

public final class Logger {

    private static final String TAG = "loginsdk";

    private Logger() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg, Throwable throwable) {
        Log.d(TAG, msg, throwable);
    }
}

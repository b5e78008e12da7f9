// Stand-in for the conference SDK's media engine (class HMEVLogUtil), written from its callers.
package com.huawei.videoengine;

import android.util.Log;

/**
 * Log of the video engine, written to the Android log.
 */
public final class HMEVLogUtil {
    private HMEVLogUtil() {
    }

    public static void iLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void eLog(String tag, String msg) {
        Log.e(tag, msg);
    }
}

/*
 * Wraps one Handler bound to the main looper, so code on any thread can queue work or ApiCallback
 * results to run on the main thread. onSuccess and onError test the callback for null only when
 * the posted task runs, so a null callback is accepted and then ignored.
 */
package com.ralreria.commonlib.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.ralreria.commonlib.base.api.ApiCallback;

/**
 * <pre>
 *     desc   : Handler工具
 * </pre>
 */
public class UIHandler {
    private static final Handler M_UI_HANDLER = new Handler(Looper.getMainLooper());

    private UIHandler() {
        // Throwing here means even reflective construction cannot produce an instance.
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    public static Handler getUIHandler() {
        return M_UI_HANDLER;
    }

    public static void onSuccess(ApiCallback callback) {
        getUIHandler().post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public static void onError(ApiCallback callback, int code, String err) {
        getUIHandler().post(() -> {
            if (callback != null) {
                callback.onError(code, err);
            }
        });
    }

    public static void post(Runnable r) {
        getUIHandler().post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        getUIHandler().postDelayed(r, delayMillis);
    }
}

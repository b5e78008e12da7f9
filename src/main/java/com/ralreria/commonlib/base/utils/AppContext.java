/*
 * Holds one static Context, set by init and then read by static helpers for resources, strings,
 * files, colours and the package name. init must run first: until then getContext returns null and
 * every other getter throws NullPointerException.
 */
package com.ralreria.commonlib.base.utils;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import java.io.File;

/**
 * <pre>
 *     desc   : 全局上下文
 * </pre>
 */
public class AppContext {
    private static Context mContext;

    private AppContext() {
        // Throwing here means even reflective construction cannot produce an instance.
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    public static void init(Context context) {
        // Any other context, such as an activity, is swapped for its application context, so the
        // stored reference is tied to the application rather than to one component.
        if (context instanceof Application) {
            AppContext.mContext = context;
        } else {
            AppContext.mContext = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    public static ContentResolver getContentResolver() {
        return mContext.getContentResolver();
    }

    public static Resources getResources() {
        return mContext.getResources();
    }

    public static String getString(int resId) {
        return mContext.getString(resId);
    }

    public static String[] getStringArr(int resId) {
        return mContext.getResources().getStringArray(resId);
    }

    public static File getFilesDir() {
        return mContext.getFilesDir();
    }

    public static String getPackageName() {
        return mContext.getPackageName();
    }

    public static int getColor(int id) {
        return mContext.getColor(id);
    }

}

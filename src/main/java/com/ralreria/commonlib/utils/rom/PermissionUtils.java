/*
 * Single static check of whether this app may draw overlay windows, using
 * Settings.canDrawOverlays.
 */
package com.ralreria.commonlib.utils.rom;

import android.content.Context;
import android.provider.Settings;

/**
 * 悬浮窗权限检查
 */
public class PermissionUtils {

    private PermissionUtils() {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}

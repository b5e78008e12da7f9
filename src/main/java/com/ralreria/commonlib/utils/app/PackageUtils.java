/*
 * Reads the PackageInfo of this or another package from PackageManager and derives this app's
 * version code and name, with fixed fallbacks when the package cannot be found.
 */
package com.ralreria.commonlib.utils.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class PackageUtils {

    private PackageUtils() {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    /**
     * @return 已安装包的信息，未安装时为null
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flags 0 request only the base info; an unknown package name is caught and returned
            // as null.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 本应用版本号，取不到时为-1 */
    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        // getLongVersionCode returns the full 64-bit version code; -1 is returned when the info is
        // missing.
        return info == null ? -1 : info.getLongVersionCode();
    }

    /** 本应用版本名，取不到时为"" */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        // A package without a versionName also yields the empty string, so callers never receive
        // null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}

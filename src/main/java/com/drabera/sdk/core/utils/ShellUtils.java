package com.drabera.sdk.core.utils;

import java.io.File;

public final class ShellUtils {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sbin/su", "/vendor/bin/su", "/su/bin/su"};

    private ShellUtils() {
    }

    /**
     * True when an su binary is present. Nothing is run, so no root prompt is shown.
     */
    public static boolean checkRootPermissionWithoutPrompt() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}

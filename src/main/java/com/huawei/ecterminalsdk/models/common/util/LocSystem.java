/*
 * Loads native libraries either by name or by a UrlPath-prefixed path, logging each one and
 * recording it in a static list so that each name reaches the system loader at most once through
 * this class.
 */
package com.huawei.ecterminalsdk.models.common.util;

import java.util.ArrayList;
import java.util.List;

public class LocSystem {
    private static final String TAG = "LocSystem";

    private static List<String> loadedLibraryList = new ArrayList<>();

    private LocSystem() {

    }


    // Path prefix for libraries loaded by absolute path
    public static String UrlPath = "";

    public static void loadLibrary(String libName) {
        if (!loadedLibraryList.contains(libName)) {
            loadedLibraryList.add(libName);
            TsdkLogUtil.iLog(TAG, "libName :" + libName);
            System.loadLibrary(libName);
        }
    }

    public static void load(String libNames) {
        if (!loadedLibraryList.contains(libNames)) {
            loadedLibraryList.add(libNames);
            // The duplicate check uses the bare name, before UrlPath is prepended.
            libNames = UrlPath + libNames;
            TsdkLogUtil.iLog(TAG, "libNames :" + libNames);
            System.load(libNames);
        }
    }
}

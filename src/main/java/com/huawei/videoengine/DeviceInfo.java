/*
 * Holds an application Context and a shared EGL context in static fields for the rest of the
 * engine to read, and passes app data on to native code. When setObjects gets a non-null context
 * it lists every asset under "models", reads each one into a single shared 128 KiB buffer and
 * hands it to processTfModel with a type number taken from the file name, then sends the package
 * name through setAppName. setObjects must run before copyTfModelToNative or setAppNameToNative,
 * because both read mAppContext.
 */
package com.huawei.videoengine;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.EGLContext;
import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfo {

    private static final String TAG = "HmeDeviceInfo";

    private static boolean mIsConfiged = false;
    private static Context mAppContext;
    private static EGLContext mSharedEglContext;

    private static final int RESLEV_MAX_NUM = 8;
    private static final int DEVICEINFO_UNKNOWN = -1;

    // Accepts file names made of "cpu" followed only by digits
    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                // Checking starts after the "cpu" prefix, so "cpu12" passes, "cpufreq" fails, and
                // a bare "cpu" passes because the loop never runs.
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) > '9' || path.charAt(i) < '0') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    public static int getNumAvailableCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Both arguments are cast, so a wrong type throws ClassCastException. A null first argument is
     * stored and the native setup is skipped, while a null EGL context is accepted as it is.
     */
    public static void setObjects(Object object1, Object object2) {

        mAppContext = (Context) object1;
        mSharedEglContext = (EGLContext) object2;
        HMEVLogUtil.iLog(TAG, "mSharedEglContext " + mSharedEglContext);

        if (object1 != null) {
            copyTfModelToNative();
            setAppNameToNative();
        }
    }

    public static EGLContext getEglContext() {
        return mSharedEglContext;
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    public static void copyTfModelToNative() {

        // For a name containing "3_v_12", find() gives type 3 (group 1) and version 12 (group 2);
        // a name with no match keeps type 0.
        Pattern pattern = Pattern.compile("(\\d+)_v_(\\d+)");
        String assetsSubDir = "models";
        int readLen = 0;
        int maxSize = 128 * 1024;
        int modelCount = 0;
        String fileName = null;
        int fileType = 0;
        // One buffer is reused for every model. Only the first readLen bytes are valid, so bytes
        // left from a longer earlier file are never passed on.
        byte[] buf = new byte[maxSize];
        AssetManager assets = mAppContext.getAssets();

        try {
            fileName = assetsSubDir;
            // list() returns names relative to "models", so each one is joined back onto the
            // folder before it is opened.
            String[] modeltype = assets.list((fileName));
            modelCount = modeltype.length;
            Log.i("Model", "modelCount: " + modelCount);
            for (String str : modeltype) {
                fileName = assetsSubDir + File.separator + str;
                try (InputStream iS = assets.open(fileName)) {
                    // Reads at most 128 KiB; only data shorter than the buffer is passed
                    // on, so a file that fills the buffer, or an empty one, is skipped.
                    readLen = 0;
                    int n;
                    while (readLen < maxSize && (n = iS.read(buf, readLen, maxSize - readLen)) > 0) {
                        readLen += n;
                    }
                } catch (IOException e) {
                    Log.e("Model", "failed to read model: " + fileName, e);
                    continue;
                }

                // The type is reset for each file so that a name without a match does not inherit
                // the previous file's type.
                fileType = 0;
                Matcher matcher = pattern.matcher(str);
                if (matcher.find()) {
                    fileType = Integer.valueOf(matcher.group(1));
                    HMEVLogUtil.iLog(TAG, "name: "+str+" type: "+fileType+
                            " version:" + matcher.group(2));
                }

                if (readLen > 0 && readLen < maxSize) {
                    processTfModel(buf, readLen, fileType);
                }
            }
        } catch (IOException e) {
            // Only the model list can fail here; each model's stream is closed where it is read.
        }
    }

    public static void setAppNameToNative() {
        // Needs mAppContext to be set by setObjects first.
        setAppName(mAppContext.getPackageName());
    }

    /**
     * buf is the shared read buffer; only its first readLen bytes belong to this model.
     */
    public static native void processTfModel(byte[] buf, int readLen, int fileType);

    public static native void setAppName(String packageName);

    public static native void setEncResLevs(int[][] levs);

    public static native void setEncType(boolean isHTParserLoaded, String codecType, String protocolType);


    public static class EncTypeParams {
        public static String chipsetName;
        public static String codingType;
        public static String codingProtocol;
    }
}

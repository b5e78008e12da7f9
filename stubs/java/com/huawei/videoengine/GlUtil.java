// Stand-in for the conference SDK's media engine (class GlUtil), written from its callers.
package com.huawei.videoengine;

import android.opengl.GLES20;

/**
 * OpenGL ES helpers.
 */
public class GlUtil {
    private static final String TAG = "GlUtil";

    private GlUtil() {
    }

    /**
     * Logs any GL error raised by the operation just done.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            HMEVLogUtil.eLog(TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }
}

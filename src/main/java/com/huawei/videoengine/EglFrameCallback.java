/*
 * Base class for receivers of rendered frames. onFrameAvailable logs the frame, stores its texture
 * id, size, orientation and timestamp in protected fields, then calls processFrame, which
 * subclasses implement by reading those fields. Subclasses also implement onEglContextChanged to
 * react to a new shared EGL context.
 */
package com.huawei.videoengine;

import android.opengl.EGLContext;
import android.util.Log;

public abstract class EglFrameCallback {
    /**
     * Stays -1 until the first onFrameAvailable call; the fields are overwritten on each frame, so
     * processFrame sees only the latest one.
     */
    protected int mTextureId = -1;
    protected int mTextureWidth = 0;
    protected int mTextureHeight = 0;
    protected int mOrientation = 0;
    protected long mTimeStamp = 0L;

    public abstract int onEglContextChanged(EGLContext eglShareContext,
            boolean enableStaticConfig);

    public void onFrameAvailable(int textureId, int width, int height, int orientation,
                                 long timeStamp) {
        Log.i("HmeKirinEncoder", "onFrameAvailable: textureId=" + textureId);
        Log.i("HmeKirinEncoder", "onFrameAvailable: width=" + width);
        Log.i("HmeKirinEncoder", "onFrameAvailable: height=" + height);
        Log.i("HmeKirinEncoder", "onFrameAvailable: orientation=" + orientation);
        Log.i("HmeKirinEncoder", "onFrameAvailable: timeStamp=" + timeStamp);
        mTextureId = textureId;
        mTextureWidth = width;
        mTextureHeight = height;
        mOrientation = orientation;
        mTimeStamp = timeStamp;

        // Runs on the caller's thread after all fields are set, so the subclass reads a consistent
        // frame.
        processFrame();
    }

    protected abstract void processFrame();
}

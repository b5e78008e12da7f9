/*
 * Owns one EGL display and one OpenGL ES 2 context with its chosen config, and creates window or
 * pbuffer surfaces that use the same config. Typical order is: construct, optionally sharing
 * another context or asking for a recordable config; create a surface; makeCurrent on the drawing
 * thread; draw; optionally setPresentationTime; then swapBuffers. Surfaces are freed with
 * releaseSurface, and release tears down the context and display. Apart from the constructor's
 * checks, failures are logged rather than thrown, so callers rely on return values such as null
 * surfaces or the swapBuffers result.
 */
package com.huawei.videoengine;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.util.Log;
import android.view.Surface;

public final class EglCore {
    private static final String TAG = "hme_engine_java_eglcore";
    /**
     * Start as the EGL "none" values; release puts them back so later checks see an uninitialised
     * core.
     */
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLConfig eglConfig = null;

    /**
     * Bit for the constructor's flags; when set, getConfig adds the Android recordable attribute
     * (EGL_RECORDABLE_FLAG_ANDROID below) to the config request.
     */
    public static final int RECORDABLE_FLAG = 1;
    private static final int EGL_RECORDABLE_FLAG_ANDROID = 0x00003142;

    public EglCore(EGLContext sharedContext, int flags) {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL setted up");
        }
        // A null shared context means the new context shares no GL objects with any other.
        if (sharedContext == null) {
            sharedContext = EGL14.EGL_NO_CONTEXT;
        }

        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("can not get EGL14 display");
        }
        int version[] = new int[2];
        // eglInitialize writes the major version into version[0] and the minor version into
        // version[1].
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            eglDisplay = null;
            throw new RuntimeException("can not initialize EGL14");
        }

        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            EGLConfig config = getConfig(flags, 2);
            if (config == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }
            // Requests an OpenGL ES 2 context; checkEglError only logs, so a failed creation does
            // not throw here.
            int[] attr2_list = { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE };
            EGLContext context2 = EGL14.eglCreateContext(eglDisplay, config, sharedContext, attr2_list, 0);
            checkEglError("eglCreateContext");
            eglConfig = config;
            eglContext = context2;
        }
    }

    public EGLContext getContext() {
        return eglContext;
    }

    /**
     * Asks for 8-bit RGBA configs renderable by ES2 and returns the first match, or null when
     * eglChooseConfig fails. Index 10 starts as EGL_NONE, which ends the list there. With
     * RECORDABLE_FLAG, index 10 is overwritten by the recordable key and index 11 by the value 1,
     * and the EGL_NONE at index 12 ends the list instead.
     */
    private EGLConfig getConfig(int flags, int version) {
        int attribList[] = { EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE,
                8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE, 0, // placeholder for recordable [@-3]
                EGL14.EGL_NONE };
        int offset = 10;

        if ((flags & RECORDABLE_FLAG) != 0) {
            attribList[offset++] = EGL_RECORDABLE_FLAG_ANDROID;
            attribList[offset++] = 1;
        }

        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, attribList, 0, configs, 0, configs.length, numConfigs, 0)) {
            Log.w(TAG, "unable to find RGB8888 / "
                    + " EGLConfig");
            return null;
        }
        return configs[0];
    }

    /**
     * Unbinds the context from the calling thread, destroys it, releases the thread state and
     * terminates the display. The fields are then reset, so a second call or finalize does nothing
     * more.
     */
    public void release() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);

            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay);
        }
        eglConfig = null;
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
    }

    public void releaseSurface(EGLSurface eglSurface) {
        EGL14.eglDestroySurface(eglDisplay, eglSurface);
    }

    /**
     * Fallback for a core that was never released: logs and releases it during garbage collection.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
                Log.e(TAG, "EglCore was not explicitly released -- state may be leaked");
                release();
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Creates an EGL surface associated with a Surface or SurfaceTexture.
     */
    public EGLSurface createWindowSurface(Object surface) {
        // Only Surface and SurfaceTexture are accepted; anything else returns null without calling
        // EGL.
        if (!(surface instanceof SurfaceTexture) && !(surface instanceof Surface)) {
            Log.e(TAG, "invalid surface: " + surface);
            return null;
        }

        // Create a window surface, and attach it to the Surface we received.
        int[] surfaceAttribs = { EGL14.EGL_NONE };
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, surfaceAttribs, 0);
        checkEglError("CreateWindowSurface");
        if (eglSurface == null) {
            Log.e(TAG, "surface was null");
            return null;
        }
        return eglSurface;
    }

    /**
     * Creates an EGL surface associated with an offscreen buffer.
     */
    public EGLSurface createOffscreenSurface(int width, int height) {
        // The pbuffer gets exactly width x height pixels and the same config as window surfaces,
        // so the context can be made current on either kind.
        int[] surfaceAttribs = { EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE };

        EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribs, 0);
        checkEglError("CreatePbufferSurface");
        if (eglSurface == null) {
            Log.e(TAG, "surface was null");
            return null;
        }
        return eglSurface;
    }

    /**
     * Uses the same surface for drawing and reading on the calling thread; a failure is only
     * logged, so GL calls that follow may run with no current context.
     */
    public void makeCurrent(EGLSurface eglSurface) {
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            // called makeCurrent() before create?
            Log.d(TAG, "NOTE: makeCurrent w/o display");
        }

        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            Log.e(TAG, "eglMakeCurrent failed L259");
        }

    }

    /**
     * Detaches any context and surface from the calling thread, for example before another thread
     * makes this context current.
     */
    public void makeNothingCurrent() {
        if (!EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)) {
            Log.e(TAG, "eglMakeCurrent failed L284");
        }
    }

    public boolean swapBuffers(EGLSurface eglSurface) {
        return EGL14.eglSwapBuffers(eglDisplay, eglSurface);
    }

    /**
     * Sets the timestamp in nanoseconds attached to the next frame swapped on this surface, so it
     * is called before swapBuffers.
     */
    public void setPresentationTime(EGLSurface eglSurface, long nsecs) {
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, nsecs);
    }

    /**
     * Queries an int attribute of the surface.
     */
    public int querySurface(EGLSurface eglSurface, int what) {
        // what is an EGL attribute such as EGL14.EGL_WIDTH; the value is read into a one-element
        // array.
        int[] value = new int[1];
        EGL14.eglQuerySurface(eglDisplay, eglSurface, what, value, 0);
        return value[0];
    }

    /**
     * Checks for EGL errors and logs the error code if one has been raised.
     */
    private void checkEglError(String msg) {
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            Log.e(TAG, "checkEglError error " + error);
        }
    }

    /**
     * True only when this context and the given surface are the current context and draw surface
     * on the calling thread; a null eglSurface throws.
     */
    public boolean isCurrent(EGLSurface eglSurface) {
        return eglContext.equals(EGL14.eglGetCurrentContext()) && eglSurface.equals(EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW));
    }

}

// Stand-in for the conference SDK's media engine (class ViERenderer), written from its callers.
package com.huawei.videoengine;

import android.content.Context;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the views video is drawn on. Each view gets an index, the render handle the engine is given
 * in a video window's settings; a view set to null keeps its index unused.
 */
public class ViERenderer {
    private static final List<SurfaceView> RENDERERS = new ArrayList<>();

    private static SurfaceView localRenderer;

    private ViERenderer() {
    }

    /**
     * A remote, auxiliary or preview view. useOpenGLES2 asks for a GL view; the stand-in engine
     * draws nothing itself, so a plain SurfaceView serves either way.
     */
    public static synchronized SurfaceView createRenderer(Context context, boolean useOpenGLES2) {
        SurfaceView view = new SurfaceView(context);
        RENDERERS.add(view);
        return view;
    }

    /**
     * The hidden view the camera previews into; one at a time.
     */
    public static synchronized SurfaceView createLocalRenderer(Context context) {
        localRenderer = new SurfaceView(context);
        return localRenderer;
    }

    /**
     * The render handle of a view made by createRenderer, or -1.
     */
    public static synchronized int getIndexOfSurface(SurfaceView view) {
        return view == null ? -1 : RENDERERS.indexOf(view);
    }

    public static synchronized void setSurfaceNull(SurfaceView view) {
        int index = getIndexOfSurface(view);
        if (index >= 0) {
            RENDERERS.set(index, null);
        }
    }

    public static synchronized void freeLocalRenderResource() {
        localRenderer = null;
    }
}

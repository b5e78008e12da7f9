/*
 * Shows raw pixel frames on a SurfaceView by drawing on a software canvas. createByteBuffer
 * allocates a direct buffer and a matching ARGB_8888 bitmap, the producer writes pixels into that
 * buffer, and drawBitmap copies them into the bitmap and paints it. updateView draws nothing until
 * both objects exist, and nothing while the surface is destroyed. The surface callbacks repaint
 * the last frame when the surface is created or resized. Each draw swaps red and blue through a
 * color matrix and scales into dstRect, applying mirroring and rotation from setMirrorRoute
 * through converMirrorRoute when any is set.
 */
package com.huawei.videoengine;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Process;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.nio.ByteBuffer;

public class DeviceLayerSurfaceCbk implements SurfaceHolder.Callback {
    /**
     * Set by createByteBuffer and sized imgWidth x imgHeight; the draw path needs both bitmap and
     * byteBuffer non-null.
     */
    private Bitmap bitmap = null;
    private ByteBuffer byteBuffer = null;
    private int imgWidth = 0;
    private int imgHeight = 0;
    private int wndWidth = 0;
    private int wndHeight = 0;
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    /**
     * Reused graphics Camera that builds the 3D flip matrix for mirroring; save/restore in
     * converMirrorRoute stop rotations from piling up across frames.
     */
    private Camera camera = new Camera();

    /**
     * Set by surfaceDestroyed and cleared by surfaceCreated or surfaceChanged; while true,
     * updateView does not lock the canvas.
     */
    private boolean isDestory = false;

    private boolean isMirrorX = false;
    private boolean isMirrorY = false;

    /**
     * Rotation in degrees about the bitmap centre, applied after any mirroring.
     */
    private int routeDegree = 0;

    private SurfaceHolder surfaceHolder;

    /**
     * Registers for surface callbacks and, if the surface can already be locked, takes its frame
     * as the initial dstRect; when lockCanvas returns null, dstRect stays empty until setDisplay
     * sets it.
     */
    public DeviceLayerSurfaceCbk(SurfaceView surface) {
        this.surfaceHolder = surface.getHolder();
        surfaceHolder.addCallback(this);

        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            Rect rect = surfaceHolder.getSurfaceFrame();
            if (rect != null) {
                dstRect = rect;
                wndWidth = rect.right - rect.top;
                wndHeight = rect.bottom - rect.top;
            }
            surfaceHolder.unlockCanvasAndPost(canvas);
        } else {
            HMEVLogUtil.iLog("HMEVDEV", "canvas == null");
        }
        HMEVLogUtil.iLog("HMEVDEV", "drawBitmap srcRect = " + srcRect.toString() + "  dstRect = " + dstRect.toString());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        HMEVLogUtil.iLog("HMEVDEV", "surfaceCreated holder " + holder);
        isDestory = false;
        updateView();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        HMEVLogUtil.iLog("HMEVDEV", "surfaceChanged holder " + holder + "format " + format + " width = " + width
                + " height = " + height);
        wndWidth = width;
        wndHeight = height;
        isDestory = false;
        updateView();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        HMEVLogUtil.iLog("HMEVDEV", "surfaceDestroyed holder " + holder);
        isDestory = true;
    }

    /**
     * Allocates the shared pixel store at four bytes per ARGB_8888 pixel, e.g. 640x480 gives
     * 1,228,800 bytes. Each call replaces the bitmap and buffer, so a producer writes into the
     * latest buffer returned. Returns null when allocation throws.
     */
    public ByteBuffer createByteBuffer(int width, int height) {
        // Raises the calling thread to display priority only on the first allocation, while no
        // bitmap exists yet.
        if (bitmap == null) {
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HMEVLogUtil.iLog("HMEVDEV", "createByteBuffer imgWidth = " + width + "  imgHeight = " + height);
        HMEVLogUtil.iLog("HMEVDEV",
                "createByteBuffer srcRect = " + srcRect.toString() + "  dstRect = " + dstRect.toString());

        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            byteBuffer = ByteBuffer.allocateDirect(width * height * 4);
            imgWidth = width;
            imgHeight = height;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return byteBuffer;
    }

    /**
     * Fractions are truncated by the int casts (10.9 becomes 10); surfaceChanged does not touch
     * dstRect, so it keeps this value across resizes.
     */
    public void setDisplay(float left, float top, float right, float bottom) {
        dstRect.left = (int) left;
        dstRect.top = (int) top;
        dstRect.right = (int) right;
        dstRect.bottom = (int) bottom;
    }

    /**
     * Returns a new bitmap in which a 180-degree Camera turn about Y flips left-right, one about X
     * flips top-bottom, and routeDegree then rotates about the centre. createBitmap sizes the
     * result to the transformed bounds, so at 90 or 270 degrees a 640x480 source becomes 480x640.
     */
    Bitmap converMirrorRoute(Bitmap src) {
        Matrix matrix = new Matrix();
        camera.save();
        if (isMirrorX) {
            camera.rotateY(180.0f);
        }
        if (isMirrorY) {
            camera.rotateX(180.0f);
        }
        camera.getMatrix(matrix);
        camera.restore();

        matrix.preTranslate(src.getWidth() >> 1, src.getHeight() >> 1);
        matrix.postTranslate(src.getWidth(), src.getHeight());
        matrix.postRotate(routeDegree, src.getWidth() / 2.f, src.getHeight() / 2.f);

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Paints the current bitmap into dstRect, scaled from srcRect; exceptions are printed, not
     * thrown, so a failed frame is just skipped.
     */
    private void updateView() {
        if (bitmap == null || byteBuffer == null || isDestory) {
            return;
        }

        try {
            // srcRect is reset on every call because the transformed branch below overwrites right
            // and bottom with the rotated size.
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = imgWidth;
            srcRect.bottom = imgHeight;

            Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                Paint paint = new Paint();
                ColorMatrix cm = new ColorMatrix();
                // A 4x5 row-major ColorMatrix: the red output takes the blue input, blue takes
                // red, and green and alpha pass through unchanged, so red and blue are swapped.
                float[] values = { 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f };

                cm.set(values);
                paint.setColorFilter(new ColorMatrixColorFilter(cm));

                // With no mirroring and no rotation, the bitmap is drawn directly without
                // allocating a transformed copy.
                if (!isMirrorX && !isMirrorY && routeDegree == 0) {
                    canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
                } else {
                    Bitmap showBitmap = converMirrorRoute(bitmap);
                    srcRect.right = showBitmap.getWidth();
                    srcRect.bottom = showBitmap.getHeight();
                    canvas.drawBitmap(showBitmap, srcRect, dstRect, paint);
                }

                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call after a frame is written into the buffer. rewind is needed because copyPixelsFromBuffer
     * reads from the buffer position and advances it, so without it the next frame would start at
     * the end. Called before createByteBuffer, the null fields throw, and that exception is only
     * printed.
     */
    public void drawBitmap() {
        try {
            byteBuffer.rewind();
            bitmap.copyPixelsFromBuffer(byteBuffer);
            updateView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getWndWidth() {
        return wndWidth;
    }

    public int getWndHeight() {
        return wndHeight;
    }

    /**
     * The new mirror and rotation settings apply from the next draw; nothing is repainted here.
     */
    public void setMirrorRoute(boolean isMirrorX, boolean isMirrorY, int routeDegree) {
        this.isMirrorX = isMirrorX;
        this.isMirrorY = isMirrorY;
        this.routeDegree = routeDegree;
    }
}

package com.ralreria.scan.view;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera for CommonActivity. Frames are handed out one at a time: callbackFrame asks
 * for the next preview frame, which goes to the given handler as what 0, arg1 width, arg2 height
 * and obj the NV21 bytes.
 */
public class CameraOperation
{
    private Camera camera;

    private boolean isPreview;

    private final FrameCallback frameCallback = new FrameCallback();

    public synchronized void open(SurfaceHolder holder) throws IOException
    {
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
        {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // The screen is portrait and the sensor landscape.
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
    }

    public synchronized void close()
    {
        if (camera != null)
        {
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview()
    {
        if (camera != null && !isPreview)
        {
            camera.startPreview();
            isPreview = true;
        }
    }

    public synchronized void stopPreview()
    {
        if (camera != null && isPreview)
        {
            camera.stopPreview();
            frameCallback.setHandler(null);
            isPreview = false;
        }
    }

    /**
     * Asks for one frame. A zoom other than 1.0 is the decoder's hint to look closer; it is set as
     * the nearest zoom ratio the camera supports.
     */
    public synchronized void callbackFrame(Handler handler, double zoomValue)
    {
        if (camera == null || !isPreview)
        {
            return;
        }
        frameCallback.setHandler(handler);
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported() && zoomValue != 1.0)
        {
            parameters.setZoom(zoomIndex(parameters.getZoomRatios(), zoomValue));
            camera.setParameters(parameters);
        }
        camera.setOneShotPreviewCallback(frameCallback);
    }

    private int zoomIndex(List<Integer> ratios, double zoomValue)
    {
        // Ratios are in hundredths, 100 = 1.0x.
        int index = 0;
        for (int i = 0; ratios != null && i < ratios.size(); i++)
        {
            if (Math.abs(ratios.get(i) - zoomValue * 100) < Math.abs(ratios.get(index) - zoomValue * 100))
            {
                index = i;
            }
        }
        return index;
    }

    private static class FrameCallback implements Camera.PreviewCallback
    {
        private Handler handler;

        synchronized void setHandler(Handler handler)
        {
            this.handler = handler;
        }

        @Override
        public synchronized void onPreviewFrame(byte[] data, Camera camera)
        {
            if (handler != null)
            {
                Camera.Size size = camera.getParameters().getPreviewSize();
                Message message = handler.obtainMessage(0, size.width, size.height, data);
                message.sendToTarget();
                handler = null;
            }
        }
    }
}

/*
 * Drives one camera through the legacy android.hardware.Camera API and forwards each NV21 preview
 * frame to a native object. The caller calls openCamera, then startCamera, receives frames through
 * onPreviewFrame while a non-zero handle is registered, then calls stopCamare and releaseCamare.
 * Frames arrive through a single callback buffer that is handed back to the camera on every frame.
 * Public methods return 0 on success and -1 after logging any exception.
 */
package com.huawei.videoengine;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import java.util.List;

public class DeviceLayerCapture implements Camera.PreviewCallback {

    private static final String TAG = "HMEVDEV";
    /**
     * Null until openCamera succeeds. Calling startCamera or stopCamare before that throws inside
     * their try blocks, so they return -1.
     */
    private Camera camera = null;

    /**
     * Native handle; while it is 0, frames are re-queued but not forwarded.
     */
    private long nativeObject;
    private byte[] cbkbuffer;
    private SurfaceTexture surfaceTexture;

    /**
     * Sets both the preview format and, through its bits per pixel, the size of the callback
     * buffer.
     */
    private int config_PIXEL_FORMAT = ImageFormat.NV21;

    /**
     * The value is passed to Camera.open as a camera index.
     */
    public int openCamera(int facing){
        try {
            HMEVLogUtil.iLog(TAG, "openCamera ---> "+facing);
            camera = Camera.open(facing);
            return 0;
        }catch (Exception e){
            e.printStackTrace();
            HMEVLogUtil.eLog(TAG, Log.getStackTraceString(e));
            HMEVLogUtil.eLog(TAG, e.getMessage());
            return -1;
        }
    }

    /**
     * Picks the supported range that contains configfps*1000 and whose upper bound is closest
     * above it. For 15 fps with ranges [10000,20000] and [15000,30000], the gaps are 5000 and
     * 15000, so [10000,20000] is chosen. If no range contains the target, max stays 0 and nothing
     * is set. A null list falls back to a fixed 30 fps.
     */
    private void setCamareFps(Camera.Parameters parameter,int configfps){
        int min = 0;
        int max = 0;
        int minGap = 30 * 1000;
        List<int[]> range = parameter.getSupportedPreviewFpsRange();
        if(range != null){
            for(int i=0;i<range.size();i++){
                int[] res = range.get(i);
                if( (configfps * 1000) >= res[0] && (configfps * 1000) <= res[1]){
                    if(res[1] - (configfps * 1000) < minGap){
                        min = res[0];
                        max = res[1];
                        minGap = res[1] - (configfps * 1000);
                    }
                }
            }
            if(max != 0){
                parameter.setPreviewFpsRange(min,max);
            }
        }else{
            parameter.setPreviewFrameRate(30);
        }
    }
    public int startCamera(int video_width,int video_height,int configfps){
        try{
            HMEVLogUtil.iLog(TAG, "startCamera ---> width = "+video_width+" height = "+video_height+"configfps = "+configfps);
            Camera.Parameters parameter = camera.getParameters();
            parameter.setPreviewSize(video_width,video_height);

            parameter.setPreviewFormat(config_PIXEL_FORMAT);
            setCamareFps(parameter,configfps);

            // Preview needs a target even though frames are read through callbacks; a null
            // listener means no frame-available events are delivered.
            surfaceTexture = new SurfaceTexture(0);
            surfaceTexture.setOnFrameAvailableListener(null);
            camera.setPreviewTexture(surfaceTexture);
            camera.setParameters(parameter);

            PixelFormat pixelformat = new PixelFormat();
            PixelFormat.getPixelFormatInfo(config_PIXEL_FORMAT,pixelformat);

            // The buffer is sized from the preview size the camera reports after setParameters. At
            // NV21's 12 bits per pixel, 640x480 gives 640*480*12/8 = 460800 bytes.
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            if(previewSize == null){
                return -1;
            }else{
                cbkbuffer = new byte[camera.getParameters().getPreviewSize().width*
                        camera.getParameters().getPreviewSize().height*pixelformat.bitsPerPixel/8];
                // Only one buffer is queued. onPreviewFrame must hand it back each time or frame
                // delivery stops.
                camera.addCallbackBuffer(cbkbuffer);
                camera.setPreviewCallbackWithBuffer(this);
                camera.startPreview();
                return 0;
            }
        }catch (Exception e){
            HMEVLogUtil.eLog(TAG, Log.getStackTraceString(e));
            HMEVLogUtil.eLog(TAG, e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * Stops frames but keeps the camera open; releaseCamare is still needed.
     */
    public int stopCamare(){
        try{
            camera.stopPreview();
            return 0;
        }catch (Exception e){
            e.printStackTrace();
            HMEVLogUtil.eLog(TAG, Log.getStackTraceString(e));
            HMEVLogUtil.eLog(TAG, e.getMessage());
            return -1;
        }
    }

    /**
     * Repeat calls return 0 once camera is null. The SurfaceTexture is released only on the call
     * that releases the camera.
     */
    public int releaseCamare(){
        try{
            if(camera == null){
                return 0;
            }
            camera.release();
            camera = null;
            if(surfaceTexture != null){
                surfaceTexture.release();
                surfaceTexture = null;
            }
            return 0;
        }catch (Exception e){
            e.printStackTrace();
            HMEVLogUtil.eLog(TAG, Log.getStackTraceString(e));
            HMEVLogUtil.eLog(TAG, e.getMessage());
            return -1;
        }
    }

    /**
     * 视频采集回调，视频数据通过data参数返回
     * data 采集到的视频数据，当前采集的视频数据都是yuv420数据
     *
     * */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if( data == null || camera == null)
        {
            HMEVLogUtil.eLog(TAG, "data or camera is null");
            return;
        }
        try {
            // The buffer is re-queued before forwarding so the camera still has a buffer if the
            // native call throws.
            camera.addCallbackBuffer(data);
            if(nativeObject!=0) {
                provideCameraFrame(data, data.length, nativeObject);
            }
        }catch (Exception e){
            e.printStackTrace();
            HMEVLogUtil.eLog(TAG, Log.getStackTraceString(e));
            HMEVLogUtil.eLog(TAG, e.getMessage());
        }
    }

    //从java层向native注册参数
    public void registNativeObject(long nativeObj){
        HMEVLogUtil.iLog(TAG, "registNativeObject nativeObject = "+nativeObj);
        nativeObject = nativeObj;
    }

    //java回调向native传输数据
    native void provideCameraFrame(byte[] data, int size, long mNativeObject);

}

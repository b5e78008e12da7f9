/*
 * GLSurfaceView that serves as its own renderer on an OpenGL ES 2.0 context and forwards surface
 * creation, resize and each draw to native code, passing the handle set by registNativeObject. It
 * records the window size from surface callbacks and lends callers two direct buffers: a fixed
 * 1024-byte one and an image buffer that only ever grows. onDrawFrame and registNativeObject lock
 * on this view, so the handle cannot change during a native draw.
 */
package com.huawei.videoengine;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class DeviceLayerOpenGLView extends GLSurfaceView implements GLSurfaceView.Renderer
{
    private long nativeObject=0;
    private int wndWidth=0;
    private int wndwHeight=0;

    private int imgWidth=0;
    private int imgHeight=0;

    private ByteBuffer byteBuffer=null;
    private ByteBuffer imgByteBuffer=null;

    private native void devRenderCreateNative(long nativeObject);
    private native void devRenderChangedNative(long nativeObject);
    private native void devRenderDrawNative(long nativeObject);

    public DeviceLayerOpenGLView(Context context)
    {
        super(context);
        // Direct buffers can be reached from native code without copying.
        byteBuffer=ByteBuffer.allocateDirect(1024);
        getOpenGLEsVersion(context);

        // GLSurfaceView requires the client version to be set before setRenderer.
        setEGLContextClientVersion(2);
        setRenderer(this);

        // The view is not laid out yet, so these are normally 0 until onSurfaceCreated or
        // onSurfaceChanged updates them.
        wndWidth = getWidth();
        wndwHeight = getHeight();

        HMEVLogUtil.iLog("HMEVDEV", "DeviceLayerOpenGLView ------ " + System.identityHashCode(this));
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        wndWidth = getWidth();
        wndwHeight = getHeight();

        HMEVLogUtil.iLog("HMEVDEV", "onSurfaceCreated ------ "+nativeObject);
        // Native code receives 0 here if no handle has been registered yet.
        devRenderCreateNative(nativeObject);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        wndWidth = width;
        wndwHeight = height;
        HMEVLogUtil.iLog("HMEVDEV", "onSurfaceChanged ------ "+nativeObject + " wndWidth = "+wndWidth+" wndwHeight = "+wndwHeight);
        devRenderChangedNative(nativeObject);
    }

    /**
     * Draw counter on the GL thread. It logs once it passes 1000 and then restarts from 1, so a
     * line appears about every thousand frames.
     */
    int index = 0;
    @Override
    public void onDrawFrame(GL10 gl)
    {
        // Holding the lock across the native draw makes registNativeObject wait until the frame is
        // done.
        synchronized (this)
        {
            devRenderDrawNative(nativeObject);
        }
        if(index > 1000)
        {
            HMEVLogUtil.iLog("HMEVDEV", "onDrawFrame ------ "+System.identityHashCode(this));
            index = 0;
        }
        index ++;
    }

    public void registNativeObject(long nativeObj)
    {
        synchronized (this)
        {
            nativeObject = nativeObj;
        }
        HMEVLogUtil.iLog("HMEVDEV", "OpenGL View registNativeObject nativeObject = "+nativeObj);
    }

    public int getWndWidth()
    {
        return wndWidth;
    }

    public int getWndwHeight()
    {
        return wndwHeight;
    }

    public ByteBuffer getByteBuffer()
    {
        return byteBuffer;
    }

    /**
     * The buffer only grows. After 1280x720 with iSize 1382400, a later 640x360 call with iSize
     * 345600 reuses the larger buffer, and its old contents are not cleared. The width and height
     * are updated on every call.
     */
    public ByteBuffer allocImgByteBuffer(int iWidth, int iHeight, int iSize)
    {
        try {
            synchronized (this) {
                if(imgByteBuffer==null||imgByteBuffer.capacity()<iSize)
                {
                    HMEVLogUtil.iLog("HMEVDEV", "allocImgByteBuffer bufferLength = "+iSize+", imgWidth = "+iWidth+", imgHeight = "+iHeight);
                    imgByteBuffer=ByteBuffer.allocateDirect(iSize);
                }
            }
            imgWidth=iWidth;
            imgHeight=iHeight;
            return imgByteBuffer;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public int getImgWidth(){return imgWidth;}

    public int getImgHeight()
    {
        return imgHeight;
    }

    public ByteBuffer getImgByteBuffer()
    {
        return imgByteBuffer;
    }

    /**
     * reqGlEsVersion holds the major version in the high 16 bits and the minor version in the low
     * 16 bits, so 0x20000 is 2.0 and 0x30001 is 3.1. Returns 0 when the service or configuration
     * is unavailable.
     */
    public static int getOpenGLEsVersion(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        if(info==null){
            return 0;
        }
        HMEVLogUtil.iLog("HMEVDEV","info.reqGlEsVersion = "+info.reqGlEsVersion);
        return info.reqGlEsVersion;
    }
    public static boolean isSupported(Context context){
        // True for OpenGL ES 2.0 or newer, the version the constructor requests.
        return getOpenGLEsVersion(context)>=0x20000;
    }
}

/*
 * Turns raw sensor angles from Android's OrientationEventListener into one of four screen
 * orientations, then pushes the matching camera-capture and window-display rotations to the
 * current call. Callers register any object with autoOrientationAdjust(obj, true). The first
 * registration creates and enables the sensor listener, and removing the last one disables it.
 * Each sensor event stores the raw angle and calls updateRotation(false). That call buckets the
 * angle with a ±blindSize dead zone, skips it if it matches lastOrientation, works out rotation
 * codes from the orientation, the active camera and whether an AVC meeting is running, and applies
 * them through VideoMgr's current TsdkCall.
 */
package com.ralreria.cloudlink.manager.video;

import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.huawei.ecterminalsdk.base.TsdkVideoRenderInfo;
import com.huawei.ecterminalsdk.base.TsdkVideoWndDisplayMode;
import com.huawei.ecterminalsdk.base.TsdkVideoWndMirrorType;
import com.huawei.ecterminalsdk.base.TsdkVideoWndType;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.video.VideoConst.Camera;
import com.ralreria.cloudlink.manager.video.VideoConst.CameraAngle;
import com.ralreria.cloudlink.manager.video.VideoConst.OrientationAngle;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.commonlib.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 屏幕旋转类，用于监听屏幕的角度。
 * 
 */
public class OrientationDetector {
    /**
     * Log tag shared by every logging call in this class.
     */
    private static final String TAG = "OrientationDetector";
    
    /*
     * 摄像头当前的旋转角度
     */
    private int cameraCaptureRotation;
    /*
     * 界面显示控件旋转角度
     */
    private int windowsDisplayRotation;
    
    /**
     * Non-null only between createOrientationListener and destroyOrientationListener.
     */
    private OrientationEventListener orientationEventListener;
    
    /**
     * -1 means no applied orientation is known, so the next event that resolves to any orientation
     * is applied instead of being skipped as a repeat.
     */
    private int lastOrientation = -1;
    
    /*
     * 需要方向监听的对象集合
     */
    private final List<Object> orientationEventListenerList = new ArrayList<>();
    
    /**
     * 终端返回正负25度的范围，处理成可自动旋转的方向
     */
    public int blindSize = 25;
    
    // 平板设备上，固定 curOriginalOrientation 初始值
    private int curOriginalOrientation;
    
    /**
     * 无参构造方法
     */
    public OrientationDetector() {
        // On a pad the start angle is 300, which lies in the gap between 290 and 340 and resolves
        // to -1, so no rotation is applied until the sensor reports. On other devices the default
        // 0 resolves to portrait.
        if (DeviceManager.isPad()) {
            curOriginalOrientation = 300;
        }
    }
    
    /**
     * Returns a CameraAngle code (0 to 3), not a value in degrees.
     */
    public int getCameraCaptureRotation() {
        return cameraCaptureRotation;
    }
    
    /**
     * 根据监听对象开启或关闭自动旋转，调整摄像头旋转角度
     * 
     * @param orientationEventListener 屏幕旋转对象
     * @param go 是否使用监听，true,使用监听，false则不使用。
     */
    public void autoOrientationAdjust(Object orientationEventListener, boolean go) {
        LogUtil.i(TAG, "autoOrientationAdjust" + go);
        // 根据实时屏幕旋转角度来更新
        if (go) {
            
            // The listener is created only when nothing is registered yet, so at most one sensor
            // listener exists while objects are registered.
            if (orientationEventListenerList.size() == 0) {
                createOrientationListener();
            }
            
            // A repeated registration of the same object is ignored, so a single removal
            // unregisters it.
            if (!orientationEventListenerList.contains(orientationEventListener)) {
                orientationEventListenerList.add(orientationEventListener);
            }
            
            // Forces the rotation for the last stored raw angle to be applied at once, even if it
            // matches lastOrientation.
            updateRotation(true);
        }
        else {
            // Clearing lastOrientation makes the next resolved orientation apply even if it
            // matches the previous one.
            lastOrientation = -1;
            // Removing an object that was never registered changes nothing; the sensor is released
            // only once the list is empty.
            orientationEventListenerList.remove(orientationEventListener);
            
            if (orientationEventListenerList.size() == 0) {
                destroyOrientationListener();
            }
        }
    }
    
    /**
     * 更新旋转角度
     * 
     * @param isForce 是否需要强制更新角度参数
     */
    public void updateRotation(boolean isForce) {
        // Uses the last raw angle stored by the sensor callback, or the constructor's start value
        // if no event has come yet.
        int degree = getOrientation(curOriginalOrientation);
        
        // This covers angles in the dead zones and Android's ORIENTATION_UNKNOWN value of -1,
        // which matches no range.
        if (degree == -1) {
            lastOrientation = -1;
            return;
        }
        
        // 正负25°之内屏幕方向不发生变化
        /** 当终端旋转角度跟上次旋转角度一致时，不设置旋转 */
        if (isForce || (degree != lastOrientation)) {
            // Calls the int overload, which updates the rotation fields and lastOrientation;
            // setRotation then reads those fields. For AVC reverse portrait the fields are left as
            // they were, so the previous values are sent again.
            updateRotation(degree);
            setRotation(cameraCaptureRotation, windowsDisplayRotation);
        }
    }
    
    /**
     * 创建屏幕旋转监听器
     */
    private void createOrientationListener() {
        orientationEventListener = new OrientationEventListener(AppContext.getContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The raw angle is stored even when no object is registered, so a later forced
                // update uses the latest reading.
                curOriginalOrientation = orientation;
                if (orientationEventListenerList.isEmpty()) {
                    return;
                }
                
                updateRotation(false);
            }
        };
        // Sensor events start arriving only after enable(); disable() in
        // destroyOrientationListener stops them.
        orientationEventListener.enable();
    }
    
    /**
     * 重置orientationEventListener
     */
    public void destroyOrientationListener() {
        // The public method also drops every registered object, so an outside call unregisters all
        // of them, not just one.
        if (!orientationEventListenerList.isEmpty()) {
            orientationEventListenerList.clear();
        }
        
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        
        orientationEventListener = null;
    }
    
    /**
     * 判断手机旋转的方向
     * 
     * @param orientation 传感器返回的旋转角度
     * @return 屏幕方向，无法判断时返回-1
     */
    private int getOrientation(int orientation) {
        /*
         * 根据手机旋转的角度360度，判断手机属于的旋转大格子
         */
        /** 坐标点 */
        int temp = orientation;
        
        /** 结果 */
        int result = -1;
        
        /**
         * 正负25度的范围，处理成可自动旋转的方向
         */
        // 大于315+25的点或者小于45-25的点，都是竖向大格子中的点
        if (temp >= OrientationAngle.ANGLE_0 && temp <= OrientationAngle.ANGLE_45 - blindSize
            || temp >= OrientationAngle.ANGLE_315 + blindSize && temp <= OrientationAngle.ANGLE_360) {
            // With blindSize 25, portrait covers 0–20 and 340–360 inclusive. For example, 10 gives
            // portrait and 30 gives -1.
            result = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        // 大于45+25的点和小于135-25的点，都是反向横向大格子中的点
        else if (temp > OrientationAngle.ANGLE_45 + blindSize && temp < OrientationAngle.ANGLE_135 - blindSize) {
            // Strict bounds give 71–109 for reverse landscape; 90 falls here, while 70 and 110
            // give -1.
            result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        // 大于135+25的点和小于225-25的点，都是反向竖向大格子中的点
        else if (temp >= OrientationAngle.ANGLE_135 + blindSize && temp <= OrientationAngle.ANGLE_225 - blindSize) {
            // Reverse portrait covers 160–200 inclusive.
            result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        }
        // 大于225+25的点和小于315-25的点，都是横向大格子中的点
        else if (temp > OrientationAngle.ANGLE_225 + blindSize && temp < OrientationAngle.ANGLE_315 - blindSize) {
            // Landscape covers 251–289 under strict bounds; 270 falls here and 295 gives -1.
            result = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        
        // The result stays -1 for angles in the 50-degree gaps around 45, 135, 225 and 315, so
        // jitter near a boundary never flips the orientation.
        return result;
    }
    
    /**
     * 根据旋转方向设置旋转角度
     * 
     * @param orientation 屏幕方向
     */
    private void updateRotation(int orientation) {
        // Read on every update, so a change in meeting type takes effect on the next applied
        // orientation.
        boolean isAvcMeeting = VideoMgr.getInstance().isAvcMeeting();
        
        switch (orientation) {
        
            // Landscape sets both capture and display to code 0.
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                setOrientationLandscapeLeft();
                break;
            
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                setOrientationLandscapeRight();
                break;
            
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                if (isAvcMeeting) {
                    // In an AVC meeting, portrait forces capture to code 0 and leaves the display
                    // rotation unchanged.
                    cameraCaptureRotation = CameraAngle.ANGLE_0;
                    LogUtil.i(TAG, "\u8bbe\u5907\u7ad6\u5411\uff0c\u6444\u50cf\u5934\u5728\u4e0a\u65f6\u7684\u65cb\u8f6c\u89d2\u5ea6\u8bbe\u7f6e \uff0c AVC\u4f1a\u8bae \u4e0d\u65cb\u8f6c: " + orientation);
                }
                else {
                    setOrientationPortraitUp();
                }
                break;
            
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                if (isAvcMeeting) {
                    // In an AVC meeting, reverse portrait changes neither field, so setRotation
                    // resends the earlier values.
                    LogUtil.i(TAG, "\u8bbe\u5907\u53cd\u5411\u7ad6\u5411\uff0c\u6444\u50cf\u5934\u5728\u4e0b\u65f6\u7684\u65cb\u8f6c\u89d2\u5ea6\u8bbe\u7f6e \uff0c AVC\u4f1a\u8bae \u4e0d\u65cb\u8f6c: " + orientation);
                }
                else {
                    setOrientationPortraitDown();
                }
                break;
            
            default:
                break;
        }
        
        // Stored in every branch, AVC included, so later events with the same orientation are
        // skipped.
        lastOrientation = orientation;
    }
    
    /**
     * 设置方向为横向向左翻转
     */
    private void setOrientationLandscapeLeft() {
        LogUtil.i(TAG, "setOrientationLandscapeLeft");
        // These are CameraAngle codes: 0 means 0° and 2 means 180°.
        cameraCaptureRotation = CameraAngle.ANGLE_0;
        windowsDisplayRotation = CameraAngle.ANGLE_0;
    }
    
    /**
     * 设置方向为横向向右翻转
     */
    private void setOrientationLandscapeRight() {
        LogUtil.i(TAG, "setOrientationLandscapeRight");
        cameraCaptureRotation = CameraAngle.ANGLE_180;
        windowsDisplayRotation = CameraAngle.ANGLE_0;
    }
    
    /**
     * 设备竖向，摄像头在上时的旋转角度设置
     */
    private void setOrientationPortraitUp() {
        LogUtil.i(TAG, "setOrientationPortraitUp");
        
        // The front camera gets code 3 (270°) and the back camera code 1 (90°);
        // setOrientationPortraitDown swaps the two.
        if (VideoMgr.getInstance().getCurrentCameraIndex() == Camera.FRONT_CAMERA) {
            cameraCaptureRotation = CameraAngle.ANGLE_270;
        }
        else {
            cameraCaptureRotation = CameraAngle.ANGLE_90;
        }
        windowsDisplayRotation = CameraAngle.ANGLE_0;
    }
    
    /**
     * 设备反向竖向，摄像头在下时的旋转角度设置
     */
    private void setOrientationPortraitDown() {
        // Mirrors setOrientationPortraitUp: the front camera gets code 1 (90°) and the back camera
        // code 3 (270°).
        if (VideoMgr.getInstance().getCurrentCameraIndex() == Camera.FRONT_CAMERA) {
            cameraCaptureRotation = CameraAngle.ANGLE_90;
        }
        else {
            cameraCaptureRotation = CameraAngle.ANGLE_270;
        }
        windowsDisplayRotation = CameraAngle.ANGLE_0;
    }
    
    /**
     * 设置摄像头和窗口得旋转角度
     * 
     * @param cameraRotation 摄像头采集旋转角度
     * @param displayRotation 窗口显示旋转角度
     */
    private void setRotation(final int cameraRotation, final int displayRotation) {
        LogUtil.i(TAG, "setRotation cameraCaptureRotation:" + cameraRotation + " windowsDisplayRotation:"
            + displayRotation);
        
        int index = VideoMgr.getInstance().getCurrentCameraIndex();
        // With the camera closed, neither capture nor local display is touched; only the remote
        // window is rotated.
        if (index == Camera.CAMERA_NON) {
            LogUtil.i(TAG, "setRotation camera is closed");
        }
        else {
            // Capture rotation is sent only while the meeting reports video open, but the local
            // display rotation is updated either way.
            if (MeetingController.getInstance().isVideoOpen()) {
                setCaptureRotation(index, cameraRotation);
            }
            
            setLocalVideoDisplayRotation(index, displayRotation);
        }
        // The remote window is rotated whether or not a camera is active.
        setRemoteVideoDisplayRotation(displayRotation);
    }
    
    /**
     * 调整摄像头旋转角度
     * 
     * @param cameraIndex 摄像头索引
     * @param rotationMode 旋转角度
     */
    private void setCaptureRotation(int cameraIndex, int rotationMode) {
        // With no current call, nothing is applied and the method returns quietly.
        TsdkCall call = VideoMgr.getInstance().getCurrentCall();
        if (null == call) {
            return;
        }
        
        call.setCaptureRotation(cameraIndex, rotationMode);
    }
    
    /**
     * 调整本地镜像参数
     * 
     * @param cameraIndex 0 后置摄像头 1 前置摄像头
     * @param rotateMode 设置显示窗口的旋转角度
     */
    public void setLocalVideoDisplayRotation(int cameraIndex, int rotateMode) {
        TsdkCall call = VideoMgr.getInstance().getCurrentCall();
        if (null == call) {
            return;
        }
        
        // 前置摄像头的本地画面水平镜像，均全屏显示
        if (1 == cameraIndex) {
            TsdkVideoRenderInfo video = new TsdkVideoRenderInfo();
            video.setRenderType(TsdkVideoWndType.TSDK_E_VIDEO_WND_LOCAL);
            video.setMirrorType(TsdkVideoWndMirrorType.TSDK_E_VIDEO_WND_MIRROR_HORIZONTAL);
            video.setDisplayType(TsdkVideoWndDisplayMode.TSDK_E_VIDEO_WND_DISPLAY_FULL);
            call.setVideoRender(video);
        }
        else {
            TsdkVideoRenderInfo video = new TsdkVideoRenderInfo();
            video.setRenderType(TsdkVideoWndType.TSDK_E_VIDEO_WND_LOCAL);
            video.setMirrorType(TsdkVideoWndMirrorType.TSDK_E_VIDEO_WND_MIRROR_DEFAULE);
            video.setDisplayType(TsdkVideoWndDisplayMode.TSDK_E_VIDEO_WND_DISPLAY_FULL);
            call.setVideoRender(video);
        }
        // The rotation is set after the render info, once for the local window.
        call.setDisplayRotation(TsdkVideoWndType.TSDK_E_VIDEO_WND_LOCAL, rotateMode);
    }
    
    /**
     * 调整远端镜像参数
     * 
     * @param rotateMode 旋转模式
     */
    public void setRemoteVideoDisplayRotation(int rotateMode) {
        TsdkCall call = VideoMgr.getInstance().getCurrentCall();
        if (null == call) {
            return;
        }
        
        TsdkVideoRenderInfo video = new TsdkVideoRenderInfo();
        // The remote window uses the CUT display mode, while the local window always uses FULL.
        video.setDisplayType(TsdkVideoWndDisplayMode.TSDK_E_VIDEO_WND_DISPLAY_CUT);
        video.setRenderType(TsdkVideoWndType.TSDK_E_VIDEO_WND_REMOTE);
        video.setMirrorType(TsdkVideoWndMirrorType.TSDK_E_VIDEO_WND_MIRROR_DEFAULE);
        call.setVideoRender(video);
        call.setDisplayRotation(TsdkVideoWndType.TSDK_E_VIDEO_WND_REMOTE, rotateMode);
    }
}

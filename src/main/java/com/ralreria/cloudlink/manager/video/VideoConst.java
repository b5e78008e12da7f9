/*
 * Holds integer constants grouped in nested annotation types that act only as namespaces, not as
 * annotations anyone applies. OrientationDetector uses the OrientationAngle degree values as
 * bucket boundaries, Camera indices to tell front from back camera or a closed camera, and
 * CameraAngle codes as the rotation values it sends to the SDK.
 */
package com.ralreria.cloudlink.manager.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频常量类
 * 
 */
public @interface VideoConst {
    
    /**
     * 摄像头
     * 
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Camera {
        /** 摄像头关闭 的摄像头 */
        int CAMERA_NON = -1;
        
        /** 后置 的摄像头 */
        int BACK_CAMERA = 0;
        
        /** 前置 的摄像头 */
        int FRONT_CAMERA = 1;
    }
    
    /** 分辨率 */
    int VIDEO_DEF = 3;
    
    /** 延时毫秒数 */
    long DELAY_MILLIS_1500 = 1000;
    
    /** 延时毫秒数 */
    long SYS_SLEEP = 200;
    
    /**
     * 屏幕旋转角度(0 ~ 360)
     * 
     */
    @interface OrientationAngle {
        /*
         * 角度为0
         */
        int ANGLE_0 = 0;
        
        /*
         * 角度为45
         */
        int ANGLE_45 = 45;
        
        /*
         * 角度为135
         */
        int ANGLE_135 = 135;
        
        /*
         * 角度为225
         */
        int ANGLE_225 = 225;
        
        /*
         * 角度为315
         */
        int ANGLE_315 = 315;
        
        /*
         * 角度为360
         */
        int ANGLE_360 = 360;
    }
    
    /**
     * 屏幕方向(1 ~ 3)
     * 
     */
    @interface Orientation {
        /*
         * 竖屏
         */
        int LAYOUT_PORTRAIT = 1;
        
        /*
         * 横屏
         */
        int LAYOUT_LANDSCAPE = 2;
        
        /*
         * 反向横屏
         */
        int LAYOUT_SEASCAPE = 3;
    }
    
    /**
     * These values are sequential quarter-turn codes, not degrees: ANGLE_90 is 1 and ANGLE_270 is
     * 3. OrientationDetector passes them unchanged to setCaptureRotation and setDisplayRotation.
     */
    @interface CameraAngle {
        // 0度
        int ANGLE_0 = 0;
        
        // 90度
        int ANGLE_90 = 1;
        
        // 180度
        int ANGLE_180 = 2;
        
        // 270度
        int ANGLE_270 = 3;
        
    }
    
    /**
     * svc观看状态
     * 
     */
    @interface SvcWatchStatus {
        
        /** 没有观看 */
        int NONE = 1;
        
        /** 观看数据辅流 */
        int AUX_DATA = 2;
        
        /** 迷你模式 */
        int MINI_WATCH = 3;
        
        /** PIP模式 */
        int PIP_WATCH = 4;
        
        /** Gallery模式 */
        int GALLERY_WATCH = 5;
    }
    
}

/*
 * Picks and applies the mobile audio route for a call through the terminal SDK's call manager.
 * setRoute first records the headset, video and user-setting flags. It then either applies the
 * route stored earlier by setUserSettingAudioRoute, or derives one: the default route when a
 * headset is plugged in or the call is voice-only, and the loudspeaker for a video call with no
 * headset. Builder gathers the same three flags, and its build() runs setRoute on the shared
 * instance and only logs the result. getAudioRoute works the other way, turning CallMgr's integer
 * route code back into a route enum.
 */
package com.ralreria.cloudlink.manager.route;

import com.huawei.ecterminalsdk.base.TsdkMobileAuidoRoute;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.commonlib.utils.log.LogUtil;

/**
 * 包含耳机拔插事件、设定选择输出设备变更、手机扬声器听筒转换的判决
 */

public class SwitchAudioRouteManager
{
    
    /**
     * Log tag, also used by the nested Builder when it logs the outcome of build().
     */
    private static final String TAG = "SwitchAudioRouteManager";
    
    /**
     * Null until the first getInstance() call creates the shared instance; the protected
     * constructor does nothing else.
     */
    private static SwitchAudioRouteManager instance;
    
    /**
     * Written by every setRoute call as well as setIsVideo, so it holds the video flag of the most
     * recent request.
     */
    private boolean mIsVideo = false;
    
    private boolean mBluetoothHeadset = false;
    
    private boolean mWiredHeadset = false;
    
    /**
     * No setter exists; setRoute is the only place this flag changes.
     */
    private boolean mHeadsetPlug = false;
    
    /**
     * When setRoute is called with this true, the user's stored route wins over the headset and
     * video rules.
     */
    private boolean mIsSettingAudioRoute = false;
    
    /**
     * Stays null until setUserSettingAudioRoute is called; setRoute passes it to setAudioRoute
     * unchecked whenever the user-setting flag is true.
     */
    private TsdkMobileAuidoRoute mUserSettingAudioRoute;
    
    /**
     * Route for voice calls, and for any call while a headset is plugged in.
     */
    private static final TsdkMobileAuidoRoute VOICE_AUDIO_ROUTE =
        TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_DEFAULT;
    
    /**
     * Route for a video call when no headset is plugged in.
     */
    private static final TsdkMobileAuidoRoute VIDEO_AUDIO_ROUTE =
        TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER;
    
    /**
     * 构造方法
     */
    protected SwitchAudioRouteManager()
    {
        
    }
    
    /**
     * 获取实例
     * 
     * @return SwitchAudioRouteManager
     */
    public static SwitchAudioRouteManager getInstance()
    {
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both saw null from each creating one.
        if (instance == null)
        {
            synchronized (SwitchAudioRouteManager.class)
            {
                if (instance == null)
                {
                    instance = new SwitchAudioRouteManager();
                }
            }
        }
        
        return instance;
    }
    
    public boolean isVideo()
    {
        return mIsVideo;
    }
    
    public void setIsVideo(boolean isVideo)
    {
        mIsVideo = isVideo;
    }
    
    public void setUserSettingAudioRoute(TsdkMobileAuidoRoute route)
    {
        mUserSettingAudioRoute = route;
    }
    
    public boolean isBluetoothHeadset()
    {
        return mBluetoothHeadset;
    }
    
    public void setBluetoothHeadset(boolean bluetoothHeadset)
    {
        mBluetoothHeadset = bluetoothHeadset;
    }
    
    public boolean isWiredHeadset()
    {
        return mWiredHeadset;
    }
    
    public void setWiredHeadset(boolean wiredHeadset)
    {
        mWiredHeadset = wiredHeadset;
    }
    
    public boolean isHeadsetPlug()
    {
        return mHeadsetPlug;
    }
    
    public boolean isSettingAudioRoute()
    {
        return mIsSettingAudioRoute;
    }
    
    public void setSettingAudioRoute(boolean settingAudioRoute)
    {
        mIsSettingAudioRoute = settingAudioRoute;
    }
    
    /**
     * set audio route
     * 
     * @param headsetPlug true present headset plug,and false present headset out
     * @param isVideo true present is in video call, or false present is in voice call
     * @param hasSetting true present user setting audio route,false present user not set audio route
     * @return true present succeed,or false present failed
     */
    public boolean setRoute(boolean headsetPlug, boolean isVideo, boolean hasSetting)
    {
        // All three flags are stored before the route is applied, so the getters show the last
        // request even when the switch fails.
        mHeadsetPlug = headsetPlug;
        mIsVideo = isVideo;
        mIsSettingAudioRoute = hasSetting;
        // A user-chosen route takes precedence over the automatic headset and video choice.
        if (mIsSettingAudioRoute)
        {
            return setAudioRoute(mUserSettingAudioRoute);
        }
        else
        {
            return headSetStateChange(mHeadsetPlug, mIsVideo);
        }
    }
    
    /**
     * audio path
     * 
     * @param headsetPlug true present headset plug,and false present headset out
     * @param isVideo true present is in video call, or false present is in voice call
     * 
     * @return true present succeed,or false present failed
     */
    private boolean headSetStateChange(boolean headsetPlug, boolean isVideo)
    {
        boolean ret;
        
        // The headset check comes first, so a plugged headset keeps the default route even in a
        // video call. For example, (false, true) gives the loudspeaker, while (true, true) and
        // (false, false) both give the default route.
        if (headsetPlug)
        {
            ret = setAudioRoute(VOICE_AUDIO_ROUTE);
        }
        else if (isVideo)
        {
            ret = setAudioRoute(VIDEO_AUDIO_ROUTE);
        }
        else
        {
            ret = setAudioRoute(VOICE_AUDIO_ROUTE);
        }
        
        return ret;
    }
    
    /**
     * 获取声音路由
     * 
     * @return 声音路由
     */
    public TsdkMobileAuidoRoute getAudioRoute()
    {
        TsdkMobileAuidoRoute tsdkMobileAuidoRoute;
        // Converts CallMgr's integer code to an enum: 1 is loudspeaker, 2 Bluetooth, 3 earpiece, 4
        // headset, and any other value, such as 0 or a negative, falls back to the default route.
        int result = CallMgr.getInstance().getCurrentAudioRoute();
        switch (result)
        {
            case 1:
                tsdkMobileAuidoRoute = TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER;
                break;
            
            case 2:
                tsdkMobileAuidoRoute = TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_BLUETOOTH;
                
                break;
            
            case 3:
                tsdkMobileAuidoRoute = TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_EARPIECE;
                
                break;
            
            case 4:
                tsdkMobileAuidoRoute = TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_HEADSET;
                
                break;
            
            default:
                tsdkMobileAuidoRoute = TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_DEFAULT;
        }
        
        return tsdkMobileAuidoRoute;
    }
    
    /**
     * 设置声音路由
     * 
     * @param route 声音路由
     * @return true:设置成功
     */
    public boolean setAudioRoute(TsdkMobileAuidoRoute route)
    {
        boolean isSuc = false;
        // With no SDK manager instance, nothing is attempted and false is returned.
        if (null != TsdkManager.getInstance())
        {
            LogUtil.i(TAG, "\u5207\u6362\u58f0\u97f3\u8def\u7531\u6210\u529f:" + route);
            // Success means setMobileAudioRoute returned 0; any other return code yields false.
            isSuc = (0 == TsdkManager.getInstance().getCallManager().setMobileAudioRoute(route));
        }
        else
        {
            LogUtil.e(TAG, "\u5207\u6362\u58f0\u97f3\u8def\u7531\u5931\u8d25");
        }
        return isSuc;
    }
    
    /**
     * SwitchAudioRouteManager Builder
     * 
     */
    public static class Builder
    {
        /** headsetPlug */
        private boolean headsetPlug = false;
        
        /** hasSetting */
        private boolean hasSetting = false;
        
        /** isVideo */
        private boolean isVideo = false;
        
        /**
         * headset Plug
         * 
         * @param headsetPlug whether headset Plug
         * @return builder
         */
        public Builder setHeadsetPlug(boolean headsetPlug)
        {
            this.headsetPlug = headsetPlug;
            return this;
        }
        
        
        /**
         * Setting
         * 
         * @param hasSetting whether user set
         * @return builder
         */
        public Builder setHasSetting(boolean hasSetting)
        {
            this.hasSetting = hasSetting;
            return this;
        }
        
        
        /**
         * is Video
         * 
         * @param isVideo whether is video call
         * @return builder
         */
        public Builder setIsVideo(boolean isVideo)
        {
            this.isVideo = isVideo;
            return this;
            
        }
        
        
        /**
         * Builder build function
         * 
         */
        public void build()
        {
            // Every flag not set on the Builder stays false. So new
            // Builder().setIsVideo(true).build() selects the loudspeaker, and a bare build()
            // selects the default route. The boolean result is only logged, not returned.
            boolean isSuccess = SwitchAudioRouteManager.getInstance().setRoute(headsetPlug, isVideo, hasSetting);
            LogUtil.i(TAG, "setAudioRoute succeed" + isSuccess);
        }
    }
}

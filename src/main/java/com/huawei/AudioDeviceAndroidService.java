/*
 * An Android service whose onCreate hands a class path to native code through setAndroidObjects.
 * It then stores itself in the static fields, so getInstance returns the running service. Before
 * creation and after destruction, the static instance is a plain object made with new, not one the
 * system created. It does not support binding and asks not to be restarted after being killed.
 */
package com.huawei;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AudioDeviceAndroidService extends Service {
    private static Service mServie;
    private static AudioDeviceAndroidService instance = new AudioDeviceAndroidService();
    private static AudioDeviceAndroid Boradcast = new AudioDeviceAndroid();

    public static AudioDeviceAndroidService getInstance() {
        if (instance != null) {
            return instance;
        }
        return null;
    }

    @Override
    public void onCreate() {
        HMEALogUtil.iLog("VoipService", "AudioDeviceAndroidService onCreate in");
        // The class name uses the slash-separated form that native code expects.
        setAndroidObjects("com/huawei/AudioDeviceAndroid");
        mServie = this;
        instance = this;
        HMEALogUtil.iLog("VoipService", "AudioDeviceAndroidService onCreate out");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HMEALogUtil.iLog("VoipService", "AudioDeviceAndroidService onStartCommand");
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        HMEALogUtil.iLog("VoipService", "AudioDeviceAndroidService onDestroy in");
        mServie = null;
        instance = new AudioDeviceAndroidService();
        HMEALogUtil.iLog("VoipService", "AudioDeviceAndroidService onDestroy out");
    }

    private native void setAndroidObjects(String className);
}

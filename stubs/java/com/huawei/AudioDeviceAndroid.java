// Stand-in for the conference SDK's media engine (class AudioDeviceAndroid), written from its callers.
package com.huawei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears headset, Bluetooth and SCO changes for the audio engine. The stand-in engine has no audio
 * device to move, so it only logs them.
 */
public class AudioDeviceAndroid extends BroadcastReceiver {
    private static final String TAG = "AudioDeviceAndroid";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        HMEALogUtil.iLog(TAG, "audio device event " + intent.getAction());
    }
}

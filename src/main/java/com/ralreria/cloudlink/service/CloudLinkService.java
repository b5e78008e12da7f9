/*
 * Keeps the app running in the background as a foreground service with a fixed notification,
 * listening for headset, Bluetooth and SCO audio events while it runs. start and stop wrap
 * startForegroundService and stopService. The receiver is registered once, in onStartCommand under
 * the hadRegister guard, and unregistered in onDestroy. When the task is removed, the current call
 * is ended and stored meeting-room keys are removed.
 */
package com.ralreria.cloudlink.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;

import com.huawei.AudioDeviceAndroid;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.commonlib.base.utils.ActivityTaskMgr;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.utils.app.NotifyUtils;
import com.ralreria.commonlib.utils.log.LogUtil;

/**
 * <p>
 * Function: 云呼应用后台运行服务
 */
public class CloudLinkService extends Service
{
    private static final int CLOUD_LINK_SERVICE_NOTIFY_ID = 111000;

    /**
     * True between registerAudioDeviceAndroid and unRegisterAudioDeviceAndroid; onCreate resets it
     * so a new instance registers again.
     */
    private boolean hadRegister = false;

    private AudioDeviceAndroid audioDeviceAndroid;

    /**
     * <p>
     * Function: 启动
     */
    public static void start()
    {
        Intent intent = new Intent(AppContext.getContext(), CloudLinkService.class);
        AppContext.getContext().startForegroundService(intent);
    }

    /**
     * <p>
     * Function: 停止
     */
    public static void stop()
    {
        Intent intent = new Intent(AppContext.getContext(), CloudLinkService.class);
        AppContext.getContext().stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        hadRegister = false;
        super.onCreate();
        NotifyUtils.showForegroundNotify(this, this, CLOUD_LINK_SERVICE_NOTIFY_ID, getString(R.string.app_name), getString(R.string.back_in_running), null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Registration runs before the flags check, so even a restarted instance that returns
        // early listens for audio events until it is destroyed.
        if (!hadRegister)
        {
            registerAudioDeviceAndroid();
        }

        // Non-zero flags mean a redelivery or retry after the process died. The service stops only
        // if ActivityTaskMgr.isExit is set; otherwise it keeps running and will not be restarted
        // again.
        if (flags > 0)
        {
            LogUtil.e("CloudLinkService", "onStartCommand: 应用异常退出 Service重启");
            if (ActivityTaskMgr.isExit)
            {
                stop();
            }
            return Service.START_NOT_STICKY;
        }
        NotifyUtils.showForegroundNotify(this, this, CLOUD_LINK_SERVICE_NOTIFY_ID, getString(R.string.app_name), getString(R.string.back_in_running), null);
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        // Ends the controller's call if one exists, then removes the stored keys that match the
        // isService3 setting: one key when it is true, two otherwise.
        TsdkCall tsdkCall = MeetingController.getInstance().getCall();
        if (tsdkCall != null)
        {
            tsdkCall.endCall();
        }

        if (HWConfigUtils.isService3())
        {
            HWConfigUtils.remove("is_vmr_3.0_id");
        }
        else
        {
            HWConfigUtils.remove("is_vmr_2.0_id");
            HWConfigUtils.remove("initiate_vmr");
        }
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy()
    {
        NotifyUtils.cancelForegroundNotify(this);
        unRegisterAudioDeviceAndroid();
        super.onDestroy();
    }

    /**
     * <p>
     * Function: 注册音频设备监听
     */
    private void registerAudioDeviceAndroid()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
        filter.addAction("android.bluetooth.headset.action.STATE_CHANGED");
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);

        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");

        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
        filter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");

        // One receiver object is reused across registrations and handles every action in the
        // filter.
        if (audioDeviceAndroid == null)
        {
            audioDeviceAndroid = new AudioDeviceAndroid();
        }
        registerReceiver(audioDeviceAndroid, filter);
        hadRegister = true;
    }

    /**
     * <p>
     * Function: 取消注册音频设备监听
     */
    private void unRegisterAudioDeviceAndroid()
    {
        // Unregisters only when a receiver object was created.
        if (audioDeviceAndroid != null)
        {
            unregisterReceiver(audioDeviceAndroid);
        }
        hadRegister = false;
    }
}

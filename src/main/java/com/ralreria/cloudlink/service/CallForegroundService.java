/*
 * Runs the in-call foreground service: it posts a persistent notification that opens CallActivity
 * and, depending on the service type in the ForegroundParam extra, shows a minimized call float
 * window, a screen-sharing float window, or no window. onStartCommand copies the ForegroundParam
 * and CallInfo extras into fields and sets mReceiveMessage. Both EventBus handlers act only while
 * that flag is set and both fields are non-null. A tap on the float window, the end of the call or
 * certain events lead to jumpTo, which reopens CallActivity with the current state and then clears
 * the fields, so events are ignored until the next start. Mobile-call ringing and idle events save
 * and restore the mute state through CloudLinkData.
 */
package com.ralreria.cloudlink.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.videoengine.HarmonyCaptureScreen;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.ForegroundParam;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.bean.Session;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.manager.route.SwitchAudioRouteManager;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.cloudlink.view.floatView.CallFloatView;
import com.ralreria.cloudlink.view.floatView.ICallFloatView;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.data.bean.event.APIEvent;
import com.ralreria.commonlib.utils.app.AppUtils;
import com.ralreria.commonlib.utils.app.NotifyUtils;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.commonlib.utils.rom.RomUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Function: 通话前台悬浮窗
 */
public class CallForegroundService extends Service
{
    private static final String TAG = CallForegroundService.class.getSimpleName();
    /**
     * onCreate, onStartCommand and jumpTo all use this id, so each post replaces the single
     * notification instead of adding another.
     */
    private static final int CALL_SERVICE_NOTIFY_ID = 222000;
    private ForegroundParam mForegroundParam;
    private CallInfo mCallInfo;
    /**
     * Gate for both onEvent handlers; it is set true only for service types 2 and 3, and jumpTo
     * and onDestroy clear it.
     */
    private boolean mReceiveMessage = false;
    /**
     * Created lazily by getCallFloatView, so callers use that getter rather than this field.
     */
    private ICallFloatView mCallFloatView;

    /**
     * <p>
     * Function: 接收活动事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(APIEvent event)
    {
        // All three guards are needed because jumpTo nulls the fields while the service stays
        // registered on the bus.
        if (!mReceiveMessage)
        {
            return;
        }
        if (mForegroundParam == null)
        {
            return;
        }
        if (mCallInfo == null)
        {
            return;
        }
        // Only service type 2, the mode that shows the minimize float view, reacts here; event
        // type 3 takes the same path as a tap on the float window.
        if (mForegroundParam.getServiceType() == 2)
        {
            if (event.getEventType() == 3)
            {
                onFloatClick();
            }
        }
    }

    /**
     * <p>
     * Function: 接收华为事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HWEvent event)
    {
        // Same guards as the APIEvent handler, for the same reason.
        if (!mReceiveMessage)
        {
            return;
        }

        if (mForegroundParam == null)
        {
            return;
        }

        if (mCallInfo == null)
        {
            return;
        }

        switch (event.eventType)
        {
            // Both end events hide the window and set callEnd on the param before jumpTo, so
            // CallActivity receives callEnd = true in the "foregroundParam" extra.
            case "cloundlink.call.end.service":
            case "cloundlink.call.end":
                getCallFloatView().hide();
                mForegroundParam.setCallEnd(true);
                jumpTo();
                break;
            case "cloundlink.conf.dateconferenceauxdatastate":
                // In type 2 the float window's video is redrawn with the new aux flag, for video
                // calls only. In type 3, the only other mode that receives events, aux turning on
                // sends the user back to CallActivity.
                mForegroundParam.setHasAux((Boolean)event.obj);
                if (mForegroundParam.getServiceType() == 2)
                {
                    if (mCallInfo.isVideoCall())
                    {
                        getCallFloatView().refreshVideo(mCallInfo.isSVC(), mForegroundParam.isHasAux());
                    }
                }
                else
                {
                    if (mForegroundParam.isHasAux())
                    {
                        jumpTo();
                    }
                }
                break;
            case "com.isoftstone.cloundlink.UPDATE_SERVER_NET_LEVEL":
                if (mForegroundParam.getServiceType() == 2)
                {
                    // The net level is only stored in the param; it reaches CallActivity through
                    // the extra on the next jumpTo.
                    mForegroundParam.setNetLevel((Integer)event.obj);
                }
                break;
            case "com.isoftstone.cloundlink.call_state_idle":
                // Idle must follow ringing, because endMobileCall restores the silent state that
                // receivedMobileCall saved.
                endMobileCall();
                break;
            case "com.isoftstone.cloundlink.call_state_ringing":
                receivedMobileCall();
                break;
            case "cloundlink.mutesuccessandupdateui":
                if (mForegroundParam.getServiceType() == 2)
                {
                    // Defaults to true when "howl_auto_mute" is unset; only then are
                    // MeetingController and CallMgr updated, otherwise the user just sees a toast.
                    if (HWConfigUtils.getBoolean("howl_auto_mute", true))
                    {
                        MeetingController.getInstance().setVoiceOpen(true);
                        CallMgr.getInstance().setMuteStatus(true);
                        ToastUtils.showToast(getString(R.string.cloudLink_mine_howlautomutetoast));
                    }
                    else
                    {
                        ToastUtils.showToast(getString(R.string.cloudLink_mine_howlautomutetoastna));
                    }
                }
                break;
            case "minimize_Service_voice_to_video":
                if (mForegroundParam.getServiceType() == 2)
                {
                    // Sets voiceToVideo on the param and then takes the tap path, so CallActivity
                    // opens with that flag when onFloatClick gets as far as jumpTo.
                    mForegroundParam.setVoiceToVideo(true);
                    onFloatClick();
                }
                break;
            case "minimize_service_video_to_voice":
                if (mForegroundParam.getServiceType() == 2)
                {
                    getCallFloatView().showMinimizeFloatView(3);
                }
                break;
            case "cloundlink.conf.confstateupdate":
                if (mForegroundParam.getServiceType() == 2)
                {
                    // Takes the first member whose isBroadcastSelf is true, stores it as the
                    // watched member and, for SVC calls, points the window at it; if no member
                    // matches, the stored member stays unchanged.
                    for (Member member : MeetingMgr.getInstance().getCurrentConferenceMemberList())
                    {
                        if (member.isBroadcastSelf())
                        {
                            mForegroundParam.setWatchMember(member);
                            if (mCallInfo.isSVC())
                            {
                                getCallFloatView().watchSvcAttendees(member);
                            }
                            break;
                        }
                    }
                }
                break;
            case "cloundlink.minimize_service_open_video":
                if (mForegroundParam.getServiceType() == 2)
                {
                    // The event object is expected to be a TsdkCall. The camera is only opened
                    // when its isFocus value is 0, after the window is switched to layout 2, the
                    // layout onStartCommand uses for video calls.
                    TsdkCall tsdkCall = (TsdkCall)event.obj;
                    if (tsdkCall == null || tsdkCall.getCallInfo() == null)
                    {
                        return;
                    }

                    if (tsdkCall.getCallInfo().getIsFocus() != 0)
                    {
                        return;
                    }

                    getCallFloatView().showMinimizeFloatView(2);
                    MeetingController.getInstance().setVideoOpen(true);
                    CallMgr.getInstance().openCamera(tsdkCall.getCallInfo().getCallId(), 1);
                    VideoMgr.getInstance().setVideoOrient(tsdkCall.getCallInfo().getCallId(), 1);
                }
                break;
            case "cloundlink.bandChangedWatch":
                if (mForegroundParam.getServiceType() == 2)
                {
                    // Re-applies the stored watch member, which can be null if onStartCommand
                    // copied a null voice watch member and no broadcast member has been found
                    // since.
                    getCallFloatView().watchSvcAttendees(mForegroundParam.getWatchMember());
                }
                break;
            default:
                break;
        }
    }

    /**
     * <p>
     * Function: 启动
     *
     * @param intent 传参Intent
     */
    public static void start(Intent intent)
    {
        // setClass overwrites any component already in the caller's intent, so callers only need
        // to fill the "foregroundParam" and "callInfo" extras.
        intent.setClass(AppContext.getContext(), CallForegroundService.class);
        AppContext.getContext().startForegroundService(intent);
    }

    /**
     * <p>
     * Function: 停止
     */
    public static void stop()
    {
        Intent intent = new Intent(AppContext.getContext(), CallForegroundService.class);
        // This leads to onDestroy, which destroys the float window and resets the minimize and aux
        // flags in MeetingController.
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
        super.onCreate();
        LogUtil.i(TAG, "onCreate");
        // Matched by the unregister call at the end of onDestroy.
        EventBus.getDefault().register(this);
        AppUtils.wakeUp();
        // A service started with startForegroundService must become foreground promptly, so a
        // generic notification is posted before any extras are read; onStartCommand posts it again
        // with a call-specific title.
        NotifyUtils.showForegroundNotify(this, this, CALL_SERVICE_NOTIFY_ID, getString(R.string.call_foreground_in_call), getString(R.string.call_foreground_service_prompt), getToCallActivityIntent());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        LogUtil.i(TAG, "onStartCommand");
        // Non-zero flags mean the system is redelivering or retrying an intent after the process
        // died. Together with START_REDELIVER_INTENT below, a restart after a kill ends here and
        // the service stops.
        if (flags > 0)
        {
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        if (intent == null)
        {
            return Service.START_NOT_STICKY;
        }

        mForegroundParam = (ForegroundParam)intent.getSerializableExtra("foregroundParam");
        mCallInfo = (CallInfo)intent.getSerializableExtra("callInfo");

        // Both extras are required; without either, the service keeps its generic notification and
        // shows no window.
        if (mForegroundParam == null || mCallInfo == null)
        {
            return Service.START_NOT_STICKY;
        }

        String title = getString(R.string.call_foreground_in_call);
        // Title rule for types 1 and 2: meetings always get the in-call title, and other calls get
        // the video title only when isVideoCall is true. Type 1 hides the window and disables
        // events, so the service only holds the notification. Type 3 shows the aux window and
        // passes the intent's projection result code (-1 when missing) and data to
        // HarmonyCaptureScreen.
        switch (mForegroundParam.getServiceType())
        {
            case 1:
                mReceiveMessage = false;
                title = mCallInfo.isMeeting() ? getString(R.string.call_foreground_in_call) : (mCallInfo.isVideoCall() ? getString(R.string.call_foreground_in_video) : getString(R.string.call_foreground_in_call));
                getCallFloatView().hide();
                break;
            case 3:
                mReceiveMessage = true;
                title = getString(R.string.call_foreground_in_aux);
                getCallFloatView().showAuxFloatView();
                getCallFloatView().setOnClick(view -> onFloatClick());
                HarmonyCaptureScreen.setProjectionResult(intent.getIntExtra("auxResultCode", -1), (Intent)intent.getParcelableExtra("auxData"));

                break;
            case 2:
                // Existing SVC windows are removed before the float window takes over; jumpTo and
                // onDestroy undo setMinimize(true).
                VideoMgr.getInstance().removeAllSvcVideoWindow();
                mReceiveMessage = true;
                MeetingController.getInstance().setMinimize(true);
                // Layout passed to showMinimizeFloatView: 1 for voice calls and 2 for video calls.
                int type = 1;
                if (mCallInfo.isVideoCall())
                {
                    type = 2;
                }
                title = mCallInfo.isMeeting() ? getString(R.string.call_foreground_in_call) : (mCallInfo.isVideoCall() ? getString(R.string.call_foreground_in_video) : getString(R.string.call_foreground_in_call));
                // A watch member already in the param wins and clears the controller's voice watch
                // member; otherwise the controller's value, possibly null, is copied into the
                // param.
                if (mForegroundParam.getWatchMember() == null)
                {
                    mForegroundParam.setWatchMember(MeetingController.getInstance().getVoiceWatchMember());
                }
                else
                {
                    MeetingController.getInstance().setVoiceWatchMember(null);
                }
                getCallFloatView().setOnClick(view -> onFloatClick());
                getCallFloatView().setMinimizeFloatParam(mForegroundParam.getDuration(), mCallInfo.isSVC(), mForegroundParam.isHasAux(), mForegroundParam.getWatchMember(), mForegroundParam.getSsrcTableStart());
                getCallFloatView().showMinimizeFloatView(type);
                break;
        }
        NotifyUtils.showForegroundNotify(this, this, CALL_SERVICE_NOTIFY_ID, title, getString(R.string.call_foreground_service_prompt), getToCallActivityIntent());
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * <p>
     * Function: 跳转
     */
    public void onFloatClick()
    {
        // Without the overlay permission, returning to CallActivity is tried only while the app is
        // in the foreground; in the background the user only gets a toast.
        if (!Settings.canDrawOverlays(this))
        {
            if (!AppUtils.isRunningForeground(this))
            {
                ToastUtils.showToast(R.string.call_float_no_permission);
            }
            else
            {
                jumpTo();
            }
            return;
        }
        // In the background, the ROMs that RomUtil detects also need their own background-start
        // permission; if it is missing, a toast is shown and nothing opens.
        if (!AppUtils.isRunningForeground(this))
        {
            if (RomUtil.isMiui())
            {
                boolean permission = RomUtil.canBackStartForXiaoMi(this);
                if (!permission)
                {
                    ToastUtils.showToast(R.string.call_foreground_no_permission);
                    return;
                }
            }

            if (RomUtil.isVivo())
            {
                boolean permission = RomUtil.canBackStartForVivo(this);
                if (!permission)
                {
                    ToastUtils.showToast(R.string.call_foreground_no_permission);
                    return;
                }
            }

        }
        jumpTo();
    }

    /**
     * The intent is built before the fields are nulled, so the activity gets the updated param,
     * such as the duration read from the float window's timer. Afterwards events are ignored and
     * getToCallActivityIntent carries null extras until the next onStartCommand.
     */
    private void jumpTo()
    {
        NotifyUtils.showForegroundNotify(this, this, CALL_SERVICE_NOTIFY_ID, mCallInfo.isMeeting() ? getString(R.string.call_foreground_in_call) : (mCallInfo.isVideoCall() ? getString(R.string.call_foreground_in_video) : getString(R.string.call_foreground_in_call)), getString(R.string.call_foreground_service_prompt), getToCallActivityIntent());

        if (mForegroundParam.getServiceType() == 3)
        {
            // A call id of 0 is only logged; stopAuxData is still attempted with it.
            int callID = MeetingMgr.getInstance().getCurrentConferenceCallID();
            if (callID == 0)
            {
                LogUtil.i(TAG, "onStopEvent callId == 0");
            }
            int ret = stopAuxData(callID);
            if (ret != 0)
            {
                LogUtil.i(TAG, "stopAuxData result" + ret);
            }
            MeetingController.getInstance().setSendAux(false);
        }
        else if (mForegroundParam.getServiceType() == 2)
        {
            mForegroundParam.setDuration(getCallFloatView().getTime());
            MeetingController.getInstance().setMinimize(false);
        }

        VideoMgr.getInstance().removeAllSvcVideoWindow();

        getCallFloatView().setOnClick(null);
        getCallFloatView().hide();
        startActivity(getToCallActivityIntent());
        mReceiveMessage = false;
        mCallInfo = null;
        mForegroundParam = null;
    }

    /**
     * The extras are read when the intent is built, so a posted notification carries the state
     * from the moment it was posted.
     */
    public Intent getToCallActivityIntent()
    {
        Intent intent = new Intent(this, CallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("callInfo", mCallInfo);
        intent.putExtra("foregroundParam", mForegroundParam);
        return intent;
    }

    /**
     * Returns the SDK result for the session of callID, or 0 when there is no session, so a
     * missing session counts as success for jumpTo; the log line is written for every result.
     */
    private int stopAuxData(int callID)
    {
        Session session = CallMgr.getInstance().getCallSessionByCallID(callID);
        if (null != session)
        {
            int result = session.getTsdkCall().stopAuxData();
            LogUtil.i(TAG, "stop aux data failed. result = " + result);
            return result;
        }
        else
        {
            LogUtil.i(TAG, "stopAuxData session is null");
            return 0;
        }
    }

    /**
     * On a ringing mobile call, the current mute state is saved in CloudLinkData and then applied.
     * Example: self not muted gives a silent state of false, then muteAttendee(member, true) and
     * setVoiceOpen(true); already muted gives only setVoiceOpen(true).
     */
    public void receivedMobileCall()
    {
        if (mCallInfo.isMeeting())
        {
            TsdkCall lastCall = MeetingMgr.getInstance().getTSdkCallByMeetingMgr();
            if (lastCall != null)
            {
                lastCall.muteSpeaker(false);
            }
            else
            {
                LogUtil.i(TAG, "sdk call is null");
            }
            Member member = MeetingMgr.getInstance().getCurrentConferenceSelf();
            // If the conference self member is unknown, nothing is saved, and endMobileCall later
            // uses the silent state stored earlier.
            if (null == member)
            {
                return;
            }
            CloudLinkData.getInstance().setSilentState(member.isMute());
            if (!CloudLinkData.getInstance().isSilentState())
            {
                MeetingMgr.getInstance().muteAttendee(member, !CloudLinkData.getInstance().isSilentState());
                MeetingController.getInstance().setVoiceOpen(!CloudLinkData.getInstance().isSilentState());
            }
            else
            {
                MeetingController.getInstance().setVoiceOpen(CloudLinkData.getInstance().isSilentState());
            }
        }
        else
        {
            TsdkCall lastCall = CallMgr.getInstance().getTSdkCallByCallMgr();
            if (lastCall != null)
            {
                lastCall.muteSpeaker(false);
            }
            else
            {
                LogUtil.i(TAG, "sdk call is null");
            }
            // The point-to-point path mirrors the meeting one: the mic is muted by call id and the
            // mute status set to true, unless the call was already muted.
            CloudLinkData.getInstance().setSilentState(CallMgr.getInstance().isMuteStatus());
            if (!CloudLinkData.getInstance().isSilentState())
            {
                CallMgr.getInstance().muteMic(CallMgr.getInstance().getCallId(), !CloudLinkData.getInstance().isSilentState());
                CallMgr.getInstance().setMuteStatus(!CloudLinkData.getInstance().isSilentState());
                MeetingController.getInstance().setVoiceOpen(!CloudLinkData.getInstance().isSilentState());
            }
            else
            {
                MeetingController.getInstance().setVoiceOpen(CloudLinkData.getInstance().isSilentState());
            }
        }
    }

    /**
     * Reverses receivedMobileCall from the saved silent state. Example: saved false gives
     * muteAttendee(member, false) (or muteMic and setMuteStatus with false) and
     * setVoiceOpen(false); saved true changes only setVoiceOpen(true).
     */
    public void endMobileCall()
    {
        if (mCallInfo.isMeeting())
        {
            TsdkCall lastCall = MeetingMgr.getInstance().getTSdkCallByMeetingMgr();
            if (lastCall != null)
            {
                lastCall.muteSpeaker(true);
            }
            else
            {
                LogUtil.i(TAG, "sdk call is null");
            }

            Member member = MeetingMgr.getInstance().getCurrentConferenceSelf();
            if (null == member)
            {
                return;
            }
            if (!CloudLinkData.getInstance().isSilentState())
            {
                MeetingMgr.getInstance().muteAttendee(member, CloudLinkData.getInstance().isSilentState());
            }
            MeetingController.getInstance().setVoiceOpen(CloudLinkData.getInstance().isSilentState());
        }
        else
        {
            TsdkCall lastCall = CallMgr.getInstance().getTSdkCallByCallMgr();
            if (lastCall != null)
            {
                lastCall.muteSpeaker(true);
            }
            else
            {
                LogUtil.i(TAG, "sdk call is null");
            }
            if (!CloudLinkData.getInstance().isSilentState())
            {
                CallMgr.getInstance().muteMic(CallMgr.getInstance().getCallId(), CloudLinkData.getInstance().isSilentState());
                CallMgr.getInstance().setMuteStatus(CloudLinkData.getInstance().isSilentState());
            }
            MeetingController.getInstance().setVoiceOpen(CloudLinkData.getInstance().isSilentState());
        }
        // 500 ms after the mute changes, a SwitchAudioRouteManager is built from its own current
        // setting, headset and video flags.
        UIHandler.postDelayed(() ->
        {
            new SwitchAudioRouteManager.Builder().setHasSetting(SwitchAudioRouteManager.getInstance().isSettingAudioRoute()).setHeadsetPlug(SwitchAudioRouteManager.getInstance().isHeadsetPlug()).setIsVideo(SwitchAudioRouteManager.getInstance().isVideo()).build();
        }, 500L);
    }

    /**
     * Creates the window at most once per service instance.
     */
    public ICallFloatView getCallFloatView()
    {
        if (mCallFloatView == null)
        {
            mCallFloatView = new CallFloatView(this);
        }
        return mCallFloatView;
    }

    @Override
    public void onDestroy()
    {
        // The gate is cleared first so no bus event runs during teardown; then the minimize and
        // aux flags set in onStartCommand and jumpTo are reset, and the service is unregistered
        // last.
        mReceiveMessage = false;
        getCallFloatView().onDestroy();
        NotifyUtils.cancelForegroundNotify(this);
        MeetingController.getInstance().setMinimize(false);
        MeetingController.getInstance().setSendAux(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

/*
 * Manages calls on top of the SDK's TsdkCallManager: it starts, answers, ends, mutes and switches
 * media for calls, and turns the SDK's call callbacks (the handle* methods) into app state and
 * named events. Each SDK call is wrapped in a Session kept in a map keyed by call id. mCallId
 * tracks the current call: it is set on the start result and on connect, and reset to 0 on end and
 * destroy. A call record is opened by the outgoing or incoming callback, stamped on connect and
 * saved when the call ends. The callbacks pass their events to onEventNotify, which handles tones,
 * activities and stored conference ids for some actions before broadcasting them through
 * EventUtils.
 */
package com.ralreria.cloudlink.manager.call;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkCallStreamInfo;
import com.huawei.ecterminalsdk.base.TsdkMobileAuidoRoute;
import com.huawei.ecterminalsdk.base.TsdkVideoViewRefresh;
import com.huawei.ecterminalsdk.base.TsdkVideoViewRefreshEvent;
import com.huawei.ecterminalsdk.base.TsdkVideoViewType;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.call.TsdkCallManager;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.Session;
import com.ralreria.cloudlink.bean.User;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.common.SDKCallBack;
import com.ralreria.cloudlink.manager.INotify;
import com.ralreria.cloudlink.manager.login.LoginMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.manager.route.SwitchAudioRouteManager;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.cloudlink.module.ui.CallIncomingActivity;
import com.ralreria.cloudlink.service.CloudLinkService;
import com.ralreria.cloudlink.utils.EventUtils;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.cloudlink.utils.MediaUtil;
import com.ralreria.cloudlink.utils.NotifyToUtils;
import com.ralreria.cloudlink.view.dialog.CallDialog;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.data.bean.call.HWCallParams;
import com.ralreria.commonlib.data.bean.event.APIEvent;
import com.ralreria.commonlib.greendao.dao.CallRecordMode;
import com.ralreria.commonlib.greendao.table.CallRecord;
import com.ralreria.commonlib.utils.DateUtils;
import com.ralreria.commonlib.utils.app.AppUtils;
import com.ralreria.commonlib.utils.file.FileUtil;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.commonlib.utils.rom.PermissionUtils;
import com.ralreria.commonlib.utils.rom.RomUtil;
import com.ralreria.commonlib.utils.string.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton registered as an INotify; the public call methods and the SDK callback
 * handlers share all of its fields, so the order of callbacks (start result, outgoing or incoming,
 * connected, end, destroy) decides what they hold.
 */
public class CallMgr implements INotify {

    private static final String TAG = CallMgr.class.getSimpleName();

    /**
     * Volatile so that the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile CallMgr instance = null;

    /**
     * 是否是话务模式，默认false
     */
    private boolean mIsPTP = false;

    /**
     * 是否是入会模式，默认false
     */
    private boolean mIsJoinMode = false;

    /**
     * 是否语音重新恢复
     */
    private boolean mResumeHold = false;

    /**
     * 呼叫中对应模块的回铃铃音属性，用于停止播放
     */
    private int mRingBackToneHandle = -1;

    /**
     * Sessions keyed by the SDK call id; a put for an id already present replaces the stored
     * session, and removeCallSessionFromMap, called by handleCallDestroy, takes entries out.
     */
    private final Map<Integer, Session> mCallSessionMap = new HashMap<>();

    /**
     * 创建一个呼叫管理类
     */
    private final TsdkCallManager mCallManager;

    /**
     * 是否闭麦
     */
    private boolean mMuteStatus;

    /**
     * 是否再次拨打电话
     */
    private boolean mIsReferCall;

    /**
     * 当前通话id
     */
    private int mCallId;

    /**
     * 拒绝的弹窗
     */
    private CallDialog mCallDialog;

    /**
     * 通话记录
     */
    private CallRecord mCallRecord;

    /**
     * Created here, yet saveCallRecord still recreates it if it is null before adding a record.
     */
    private CallRecordMode mCallRecordMode = new CallRecordMode();

    /**
     * Takes the call manager from the SDK's TsdkManager once; every SDK call below goes through
     * this reference.
     */
    private CallMgr() {
        mCallManager = TsdkManager.getInstance().getCallManager();
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second check inside the lock stops two racing threads from both constructing it. The lock
     * object is the User class.
     */
    public static CallMgr getInstance() {
        if (instance == null) {
            synchronized (User.class) {
                if (instance == null) {
                    instance = new CallMgr();
                }
            }
        }
        return instance;
    }

    /**
     * Passes straight through to the SDK and returns whatever stream statistics it holds for that
     * call id.
     */
    public TsdkCallStreamInfo getCallQuality(int callId) {
        return mCallManager.getCallStreamInfo(callId);
    }

    /**
     * 获取当前扬声器音量
     */
    public int getMediaSpeakVolume() {
        return mCallManager.getSpeakVolume();
    }

    /**
     * 切换输出设备 切换音频通道
     */
    public TsdkMobileAuidoRoute switchAudioRoute() {
        int audioRoute = getCurrentAudioRoute();
        LogUtil.i(TAG, "switchAudioRoute audioRoute is" + audioRoute);
        // Picks the opposite route. If the SDK reports the loudspeaker, the result is DEFAULT
        // (earpiece); any other index, including -1 when no route is known, re-applies the current
        // speak volume and yields LOUDSPEAKER. The returned route is not applied here through
        // setMobileAudioRoute.
        if (audioRoute == TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER.getIndex()) {
            //切换成听筒
            LogUtil.i(TAG, "switchAudioRoute DEFAULT");
            return TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_DEFAULT;
        }
        int result = mCallManager.setSpeakVolume(getMediaSpeakVolume());
        LogUtil.i(TAG, "switchAudioRoute setSpeakVolume result" + result);
        //切换成扬声器
        LogUtil.i(TAG, "switchAudioRoute LOUDSPEAKER");
        return TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER;
    }

    /**
     * 获取当前的Call
     */
    public TsdkCall getTSdkCallByCallMgr() {
        LogUtil.i(TAG, "getTSdkCallByCallMgr");
        if (mCallManager == null) {
            LogUtil.i(TAG, "TsdkCallManager is null");
            return null;
        }
        // Uses mCallId, which handleCallEnd and handleCallDestroy reset to 0, so after a call ends
        // the lookup is made with id 0.
        return mCallManager.getCallByCallId(getInstance().getCallId());
    }

    /**
     * 将会话存进map中
     */
    public void putCallSessionToMap(Session callSession) {
        // Stored under callSession.getCallID(); a null session would throw here.
        mCallSessionMap.put(callSession.getCallID(), callSession);
    }

    /**
     * 将会话从map中remove
     */
    public void removeCallSessionFromMap(Session callSession) {
        mCallSessionMap.remove(callSession.getCallID());
    }

    /**
     * 根据CallId 获取会话
     */
    public Session getCallSessionByCallID(int callID) {
        return mCallSessionMap.get(callID);
    }

    /**
     * 接听电话
     *
     * @param callId
     * @param isVideo
     */
    public void answerCall(int callId, boolean isVideo) {

        LogUtil.i(TAG, "answerCall");
        // Only calls tracked in the session map can be answered; an unknown id is logged and
        // ignored.
        Session callSession = getCallSessionByCallID(callId);
        if (callSession == null) {
            LogUtil.i(TAG, "answerCall callSession is null");
            return;
        }
        callSession.answerCall(isVideo);
    }

    public boolean isMuteStatus() {
        return mMuteStatus;
    }

    public void setMuteStatus(boolean muteStatus) {
        this.mMuteStatus = muteStatus;
    }

    public boolean isResumeHold() {
        return mResumeHold;
    }

    public void setResumeHold(boolean resumeHold) {
        this.mResumeHold = resumeHold;
    }

    public boolean isReferCall() {
        return mIsReferCall;
    }

    /**
     * While this is set, the callGoing event does not overwrite the stored VMR 2.0 id;
     * handleCallEnd clears it.
     */
    public void setReferCall(boolean referCall) {
        mIsReferCall = referCall;
    }

    /**
     * startCall also sets join mode from the call parameters; handleCallEnd reads it to choose
     * MeetingMgr's error messages over getErrorMsg.
     */
    public void setJoinMode(boolean isJoinMode) {
        this.mIsJoinMode = isJoinMode;
    }

    /**
     * 0 after handleCallEnd or handleCallDestroy; otherwise the id from the last start result or
     * connect.
     */
    public int getCallId() {
        return mCallId;
    }

    /**
     * 前后摄像头 切换
     *
     * @param callId
     * @param cameraType
     */
    public boolean switchCamera(int callId, int cameraType) {
        LogUtil.i(TAG, "switchCamera");
        // The camera methods work on the raw SDK call, not the session, so they act on any call id
        // the SDK still knows, even one with no Session in the map; false means the SDK has no
        // such call.
        TsdkCall tsdkCall = mCallManager.getCallByCallId(callId);
        if (tsdkCall == null) {
            LogUtil.i(TAG, "switchCamera callSession is null");
            return false;
        }
        VideoMgr.getInstance().switchCamera(tsdkCall, cameraType);
        return true;
    }

    /**
     * 开启摄像头
     *
     * @param callId
     * @param cameraType
     */
    public void openCamera(int callId, int cameraType) {
        LogUtil.i(TAG, "openCamera");
        TsdkCall tsdkCall = mCallManager.getCallByCallId(callId);
        if (tsdkCall == null) {
            LogUtil.i(TAG, "openCamera callSession is null");
            return;
        }
        VideoMgr.getInstance().openCamera(tsdkCall, cameraType);
    }

    /**
     * 关闭摄像头
     *
     * @param callId
     */
    public boolean closeCamera(int callId) {

        LogUtil.i(TAG, "closeCamera");
        TsdkCall tsdkCall = mCallManager.getCallByCallId(callId);
        if (tsdkCall == null) {
            LogUtil.i(TAG, "closeCamera call is null ");
            return false;
        }
        VideoMgr.getInstance().closeCamera(tsdkCall);
        return true;
    }

    public void setDefPicture() {
        // Builds a throwaway TsdkCall around a call info whose id is 0, only to reach
        // setCameraPicture with the default video bitmap path from CloudLinkData; startCall runs
        // this before every outgoing call.
        TsdkCallInfo tsdkCallInfo = new TsdkCallInfo();
        tsdkCallInfo.setCallId(0);
        TsdkCall tsdkCall = new TsdkCall(tsdkCallInfo);
        tsdkCall.setCameraPicture(CloudLinkData.getInstance().getVideoBmpFilePathDef());
    }

    /**
     * 重新拨号
     *
     * @param callId
     * @param type
     */
    public boolean reDial(int callId, int type) {
        LogUtil.i(TAG, "reDial code " + type);
        // Delegates to the session and returns its result; false when no session is stored for the
        // id.
        Session callSession = getCallSessionByCallID(callId);
        if (callSession == null) {
            LogUtil.i(TAG, "reDial callSession is null");
            return false;
        }
        return callSession.reDial(type);
    }

    /**
     * 隐藏通话中的弹窗
     */
    public void hideCallDialog() {
        // Dismisses after a one-second delay on the UI handler; the field is read when the
        // runnable fires, so it acts on whichever dialog is current at that moment.
        UIHandler.postDelayed(() -> {
            if (mCallDialog != null && mCallDialog.isShowing()) {
                mCallDialog.dismiss();
            }
        }, 1000);
    }

    /**
     * @param context
     * @param name    会议名字
     */
    private void showCallDialog(Context context, String name) {
        // Any dialog still showing is dismissed before a new one replaces the field, so only one
        // call dialog is referenced at a time.
        if (mCallDialog != null && mCallDialog.isShowing()) {
            mCallDialog.dismiss();
        }
        mCallDialog = new CallDialog(context);
        mCallDialog.init(name, AppContext.getString(R.string.in_start_call), true, false);
        // Reject ends the call whose id is in mCallId when the button is pressed; the lookup
        // happens then, not when the dialog is built.
        mCallDialog.setRejectListener(dialog -> {
            TsdkCall tsdkCall = mCallManager.getCallByCallId(mCallId);
            if (tsdkCall != null) {
                tsdkCall.endCall();
            }
        });
        mCallDialog.show();
    }

    /**
     * 开始通话
     *
     * @param context
     * @param callParams
     */
    public synchronized void startCall(Context context, HWCallParams callParams) {
        // The order matters. The P2P and join-mode flags are set before the SDK call because
        // getErrorMsg and handleCallEnd read them when the call fails or ends, and the dialog is
        // shown first so a failed start can hide it again.
        setDefPicture();
        mIsPTP = callParams.isP2P();
        mIsJoinMode = callParams.isJoinMode();
        showCallDialog(context, callParams.getDisplayName());
        TsdkCall tsdkCall = mCallManager.startCall(callParams.getCallNumber(),
                callParams.isVideo(), callParams.getDisplayName());
        // A null call or a call id of 0 counts as failure: the dialog is hidden, makeCallFail is
        // reported with code -1, and no session is stored.
        if (tsdkCall == null || tsdkCall.getCallInfo().getCallId() == 0) {
            hideCallDialog();
            SDKCallBack.getInstance()
                    .makeCallFail(-1, AppContext.getString(R.string.cloudLink_call_error));
            return;
        }
        // The session is stored under the SDK's call id so that answer, mute, redial and the later
        // callbacks can find it; the audio route is then set with this call's video flag.
        Session callSession = new Session(tsdkCall);
        putCallSessionToMap(callSession);
        setDefaultAudioRoute(callParams.isVideo());

        if (callParams.isVideo()) {
            // 初始化视频window
            callSession.initVideoWindow();
        }
    }

    /**
     * 结束通话
     *
     * @param callId 通话ID
     */
    public boolean endCall(int callId) {
        // Returns true only when the SDK's endCall returns 0. The watch-member cache is cleared
        // after the attempt whatever its result, but not when no call exists for the id.
        TsdkCall tsdkCall = mCallManager.getCallByCallId(callId);
        if (tsdkCall == null) {
            LogUtil.i(TAG, "endCall tsdkCall is null");
            return false;
        }
        int endCallResult = tsdkCall.endCall();
        CloudLinkData.getInstance().setWatchMemberCache(null);
        LogUtil.i(TAG, "endCall result " + endCallResult);
        return endCallResult == 0;
    }

    public void handleCallStartResult(TsdkCall call) {
        if (callIsNull(call)) {
            return;
        }
        // Records the SDK-assigned id as the current call as soon as the start result arrives,
        // before the call connects.
        mCallId = call.getCallInfo().getCallId();
    }

    /**
     * 主叫呼出
     */
    public void handleCallOutgoing(TsdkCall call) {

        showCallLog(AppContext.getString(R.string.cloudLink_meting_call_information), call);
        MeetingController.getInstance().setCallOutGoing(true);
        // The record opens with caller flag 1 and a start timestamp even when the call below turns
        // out to be null; saveCallRecord uses this timestamp if the call never connects.
        mCallRecord = new CallRecord();
        mCallRecord.setIsCaller(1);
        mCallRecord.setTempTime(System.currentTimeMillis());
        if (callIsNull(call)) {
            return;
        }
        VideoMgr.getInstance().initVideoWindow(call.getCallInfo().getCallId());
        MeetingController.getInstance().setTerminal(call.getCallInfo().getPeerNumber());
        // For video calls the camera is closed at once, so outgoing video calls start with the
        // camera off. The callGoing event then lets onEventNotify store a VMR id taken from the
        // peer number.
        if (call.getCallInfo().getIsVideoCall() == 1) {
            VideoMgr.getInstance().closeCamera(call);
        }
        onEventNotify("cloundlink.conf.callGoing", getCallInfo(call));
    }

    /**
     * 被叫呼入
     */
    public void handleCallIncoming(TsdkCall call, boolean isVideo) {
        showCallLog(AppContext.getString(R.string.cloudLink_meting_incoming_call_information), call);

        //结束服务
        onEventNotify("cloundlink.call.end.service", null);

        MeetingController.getInstance().setCallComing(true);
        mCallRecord = new CallRecord();
        // Caller flag 2 marks an incoming record; as with outgoing calls, the record exists before
        // the null check.
        mCallRecord.setIsCaller(2);
        mCallRecord.setTempTime(System.currentTimeMillis());
        if (callIsNull(call)) {
            return;
        }
        VideoMgr.getInstance().initVideoWindow(call.getCallInfo().getCallId());

        //如果是视频电话，默认关闭摄像头
        if (call.getCallInfo().getIsVideoCall() == 1) {
            VideoMgr.getInstance().closeCamera(call);
        }
        // Incoming sessions are stored before the auto-answer checks, because answerCall finds the
        // session through the map.
        Session callSession = new Session(call);
        putCallSessionToMap(callSession);

        String userDisplayName = LoginMgr.getInstance().getUser().getAccount();
        String terminal = LoginMgr.getInstance().getUser().getTerminal();

        // First auto-answer path: the peer number equals the meeting id pending in MeetingMgr. For
        // example, with a pending id "7001", a call from "7001" is answered as video at once. The
        // pending id and scheduler account are then cleared so a later call cannot match, and
        // createselfconf is sent with 0 instead of the incoming screen.
        if (call.getCallInfo().getPeerNumber().equals(MeetingMgr.getInstance().getMeetingId())) {
            answerCall(call.getCallInfo().getCallId(), true);
            MeetingMgr.getInstance().setMeetingId("");
            MeetingMgr.getInstance().setMeetingSchedulerAccount("");
            onEventNotify("cloundlink.conf.createselfconf", 0);
            return;
        }
        // Second auto-answer path, with the same effects: the logged-in account or terminal equals
        // the pending scheduler account.
        if (userDisplayName.equals(MeetingMgr.getInstance().getMeetingSchedulerAccount())
                || terminal.equals(MeetingMgr.getInstance().getMeetingSchedulerAccount())) {
            answerCall(call.getCallInfo().getCallId(), true);
            MeetingMgr.getInstance().setMeetingId("");
            MeetingMgr.getInstance().setMeetingSchedulerAccount("");
            onEventNotify("cloundlink.conf.createselfconf", 0);
            return;
        }
        // Otherwise the callIncoming event drives the incoming screen and carries isVideo as a
        // possible-video hint; a stored conf_temporary value equal to this peer number is cleared
        // first.
        CallInfo tempCallInfo = getCallInfo(call);
        tempCallInfo.setMaybeVideoCall(isVideo);
        if (HWConfigUtils.getString("conf_temporary").equals(call.getCallInfo().getPeerNumber())) {
            HWConfigUtils.putString("conf_temporary", "");
        }
        onEventNotify("cloundlink.conf.callIncoming", tempCallInfo);
    }

    /**
     * 播放回铃音
     */
    public void handleCallRingBack() {
        onEventNotify("cloundlink.call.play_ring_back_tone", null);
    }

    /**
     * 通话建立媒体流 ：INCOMING和OUTGOING到达该状态之后，本端与对端的RTP音视频流即建立完毕，此时可以互相收发音视频流
     */
    public void handleCallRtpCreated(TsdkCall call) {

        if (callIsNull(call)) {
            LogUtil.i(TAG, "handleCallRtpCreated call is null");
            return;
        }
        // 通知界面播放远端视频,设置远端显示
        onEventNotify("cloundlink.call.mediaconnected", getCallInfo(call));
    }

    /**
     * 呼叫接通 : 用户接通了对端的来电或者自己的呼叫被接通了，
     * 或者呼叫转移或咨询时被转方回呼，亦或者同时呼叫时被任意对端接通了。
     */
    public void handleCallConnected(TsdkCall call, boolean isReJoinConf) {
        if (callIsNull(call)) {
            return;
        }
        // Steps run in order: rejoin flag, audio focus, current call and service start, then
        // bandwidth and audio route, then session status and events.
        boolean isVideo = false;
        MeetingController.getInstance().setReJoinConf(isReJoinConf);
        MediaUtil.getInstance().requestFocus();
        MeetingController.getInstance().setCall(call);
        CloudLinkService.start();

        onEventNotify("noduration_dialog_close", null);

        // 是否开启视频
        if (call.getCallInfo().getIsVideoCall() == 1) {
            isVideo = true;
        }
        // 设置带宽
        MeetingController.getInstance().setBandWidth(call.getCallInfo().getBandWidth(),
                (call.getCallInfo().getSvcType() == 2));
        //设置音频通道
        new SwitchAudioRouteManager.Builder()
                .setHasSetting(
                        isReJoinConf && SwitchAudioRouteManager.getInstance().isSettingAudioRoute())
                .setHeadsetPlug(SwitchAudioRouteManager.getInstance().isHeadsetPlug())
                .setIsVideo(isVideo)
                .build();
        // Stamps the connect time; saveCallRecord treats a non-zero value as a connected call.
        if (mCallRecord != null) {
            mCallRecord.setConnectedTempTime(System.currentTimeMillis());
        }
        MeetingMgr.getInstance().resetCurrentConference();
        Session callSession = getCallSessionByCallID(call.getCallInfo().getCallId());
        // Creates the session if none is stored, so the video and mute handlers have one after
        // connecting.
        if (callSession == null) {
            LogUtil.i(TAG, "handleCallConnected callSession is null");
            callSession = new Session(call);
            putCallSessionToMap(callSession);
        }
        //设置通话状态
        if (call.getCallInfo().getIsVideoCall() == 1) {
            callSession.setCallStatus(3);
        } else {
            callSession.setCallStatus(2);
        }
        mCallId = call.getCallInfo().getCallId();
        CallInfo tempCallInfo = getCallInfo(call);
        // 判断是否为会议
        if (tempCallInfo.isMeeting()) {
            onEventNotify("cloundlink.conf.confcallconnected", tempCallInfo);
        } else {
            onEventNotify("cloundlink.call.call_connected", tempCallInfo);
        }
        // Success is reported and the start dialog hidden only after the events have been
        // dispatched.
        SDKCallBack.getInstance().makeCallSuccess();
        hideCallDialog();
    }

    public void handleCallEnd(TsdkCall call) {

        // Dialog, audio focus, finish flag and chairman setting are reset before the null check,
        // so they happen on every end callback.
        hideCallDialog();
        MediaUtil.getInstance().abandonAudioFocus();

        MeetingController.getInstance().setFinishSp(true);
        HWConfigUtils.putString("meeting_chairman", "");

        // With no call info, only the end event and a generic makeCallFail(-1) are sent; no record
        // is saved and mCallId keeps its value.
        if (callIsNull(call)) {
            LogUtil.i(TAG, "onEvtCallEnded call or callInfo is null");
            onEventNotify("cloundlink.call.end", null);
            SDKCallBack.getInstance()
                    .makeCallFail(-1, AppContext.getString(R.string.cloudLink_meeting_callEnd));
            return;
        }

        SwitchAudioRouteManager.getInstance().setSettingAudioRoute(false);

        //保存通话记录
        saveCallRecord(getCallInfo(call));

        // Removes the stored VMR id key that matches the service version: the 2.0 key unless
        // service 3 is active.
        if (!HWConfigUtils.isService3()) {
            HWConfigUtils.remove("is_vmr_2.0_id");
        } else {
            HWConfigUtils.remove("is_vmr_3.0_id");
        }
        mCallId = 0;

        MeetingController.getInstance().setSponsorConf(false);
        // 纯呼通话结束
        onEventNotify("cloundlink.call.end", null);
        // makeCallFail is reported for every ended call that has call info, with the SDK's reason
        // code; the message comes from MeetingMgr in join mode and from getErrorMsg otherwise.
        int reasonCode = call.getCallInfo().getReasonCode();
        String errMsg;
        if (mIsJoinMode) {
            errMsg = MeetingMgr.getInstance().getErrorMsg(reasonCode);

        } else {
            errMsg = getErrorMsg(reasonCode);
        }
        SDKCallBack.getInstance().makeCallFail(reasonCode, errMsg);
        MeetingMgr.getInstance().setFlag(false);
        MeetingMgr.getInstance().setSubject("");
        MeetingMgr.getInstance().resetCurrentConference();
        setReferCall(false);
        MeetingController.getInstance().reset();
        VideoMgr.getInstance().cleanOrientationListener();
        VideoMgr.getInstance().clearCallVideo();
        MeetingController.getInstance().setMeetingDuration(false);

    }

    public void handleCallDestroy(TsdkCall call) {
        // Current id, watch members and conference state are reset before the null check, so a
        // destroy without call info still clears them.
        mCallId = 0;
        MeetingMgr.getInstance().getWatchMember().clear();
        MeetingMgr.getInstance().resetCurrentConference();
        MeetingController.getInstance().setSvcWatchStatus(1);

        if (callIsNull(call)) {
            LogUtil.i(TAG, "handleCallDestroy call is null");
            return;
        }
        Session callSession = getCallSessionByCallID(call.getCallInfo().getCallId());
        // meeting_destory is sent whenever a call is present, even if no session is stored for it.
        onEventNotify("meeting_destory", null);

        if (callSession == null) {
            LogUtil.i(TAG, "handleCallDestroy callSession obj is null");
            return;
        }
        removeCallSessionFromMap(callSession);
    }

    /**
     * 关闭视频
     */
    public void handleCloseVideoInd(TsdkCall call) {

        if (callIsNull(call)) {
            return;
        }

        // While minimized, only the minimize event is sent; session status, video cleanup and
        // re-hold are skipped.
        CallInfo tempCallInfo = getCallInfo(call);
        if (MeetingController.getInstance().isMinimize()) {
            onEventNotify("minimize_service_video_to_voice", tempCallInfo);
        } else {
            Session callSession = getCallSessionByCallID(call.getCallInfo().getCallId());
            if (callSession == null) {
                LogUtil.i(TAG, "handleCloseVideoInd callSession obj is null");
                return;
            }
            callSession.setCallStatus(2);
            VideoMgr.getInstance().clearCallVideo();

            if (!tempCallInfo.isMeeting()) {
                onEventNotify("cloundlink.call.videoswitchaudio", tempCallInfo);
            }

            // A session flagged for video hold is put back on hold after it falls back to audio.
            if (callSession.isVideoHold()) {
                callSession.holdCall();
            }
        }

        // Both branches end by rebuilding the audio route as audio-only, with the current headset
        // and setting flags.
        new SwitchAudioRouteManager.Builder()
                .setIsVideo(false)
                .setHeadsetPlug(SwitchAudioRouteManager.getInstance().isHeadsetPlug())
                .setHasSetting(SwitchAudioRouteManager.getInstance().isSettingAudioRoute())
                .build();
    }

    /**
     * 打开视频
     */
    public void handleOpenVideoInd(TsdkCall call) {

        if (callIsNull(call)) {
            return;
        }
        // The route switches to video before the session lookup, so it changes even when no
        // session exists.
        new SwitchAudioRouteManager.Builder()
                .setHasSetting(SwitchAudioRouteManager.getInstance().isSettingAudioRoute())
                .setIsVideo(true)
                .setHeadsetPlug(SwitchAudioRouteManager.getInstance().isHeadsetPlug())
                .build();
        CallInfo tempCallInfo = getCallInfo(call);
        int callID = call.getCallInfo().getCallId();
        if (MeetingController.getInstance().isMinimize()) {
            // This minimized event carries the raw TsdkCall rather than a CallInfo, unlike the
            // other events here.
            onEventNotify("cloundlink.minimize_service_open_video", call);
        } else {
            Session callSession = getCallSessionByCallID(callID);

            if (callSession == null) {
                return;
            }

            // Orientation 1 is applied only while MeetingController reports video open.
            if (MeetingController.getInstance().isVideoOpen()) {
                VideoMgr.getInstance().setVideoOrient(callID, 1);
            }

            callSession.setCallStatus(3);

            // Non-meeting calls get the openvideo event; meetings only change the session status.
            if (!tempCallInfo.isMeeting()) {
                onEventNotify("cloundlink.conf.openvideo", tempCallInfo);
            }
        }
    }

    /**
     * 打开视频请求
     */
    public void handleOpenVideoReq(TsdkCall call) {

        if (callIsNull(call)) {
            return;
        }

        CallInfo tempCallInfo = getCallInfo(call);
        // No state changes here; the request is only routed to the minimized service or the call
        // screen as a CallInfo.
        if (MeetingController.getInstance().isMinimize()) {
            onEventNotify("minimize_Service_voice_to_video", tempCallInfo);
        } else {
            onEventNotify("cloundlink.call.upgrade", tempCallInfo);
        }
    }

    /**
     * 拒绝打开视频
     */
    public void handleRefuseOpenVideoInd(TsdkCall call) {

        if (callIsNull(call)) {
            return;
        }
        // Video is cleared before the session lookup, so it is cleared even when no session
        // exists; a found session drops back to audio status 2.
        VideoMgr.getInstance().clearCallVideo();
        Session callSession = getCallSessionByCallID(call.getCallInfo().getCallId());
        if (callSession == null) {
            LogUtil.i(TAG, "handleRefuseOpenVideoInd callSession is null");
            return;
        }

        callSession.setCallStatus(2);
        onEventNotify("cloundlink.RefuseOpenVideo", getCallInfo(call));
    }

    public void handleRefreshViewInd(TsdkCall call, TsdkVideoViewRefresh event) {

        if (callIsNull(call)) {
            return;
        }
        TsdkVideoViewType viewType = TsdkVideoViewType.enumOf(event.getViewType());
        TsdkVideoViewRefreshEvent model = TsdkVideoViewRefreshEvent.enumOf(event.getEvent());

        int localViewWindowId = call.getCallInfo().getCallId();

        //是本地预览还是非会议远端视频
        if (viewType == TsdkVideoViewType.TSDK_E_VIEW_LOCAL_PREVIEW
                || viewType == TsdkVideoViewType.TSDK_E_VIEW_VIDEO_VIEW) {
            // LOCAL_VIEW_ADD adds the view and sets the executed-refresh flag; any other refresh
            // event for these view types removes it. Both events carry the call id as the window
            // id.
            if (model == TsdkVideoViewRefreshEvent.TSDK_E_VIDEO_LOCAL_VIEW_ADD) {
                LogUtil.i(TAG, "handleRefreshViewInd LocalHideView LOCAL_VIEW_ADD");
                MeetingController.getInstance().setHasExecutedRefreshView(true);
                onEventNotify("cloundlink.call.addlocalview", localViewWindowId);

            } else {
                LogUtil.i(TAG, "handleRefreshViewInd LocalHideView LOCAL_VIEW_REMOVE");
                onEventNotify("cloundlink.call.dellocalview", localViewWindowId);

            }

        }
    }

    /**
     * 设备音频通道改变.
     */
    public void onEvtCallRouteChange(int route) {
        // Only rebroadcasts the new route index.
        onEventNotify("cloundlink.call.route.change", route);
    }

    /**
     * 蓝牙和线控 连接 或者 断开
     */
    public void handleAudioDeviceChanged(int route) {
        LogUtil.i(TAG, "handleAudioDeviceChanged route " + route);
        boolean isPlugin = false;
        // Route codes 0 to 3 flip the bluetooth or wired flag; any other value changes no flag but
        // still rebuilds the route below from the current flags.
        switch (route) {
            case 0://蓝牙断开
                SwitchAudioRouteManager.getInstance().setBluetoothHeadset(false);
                break;
            case 1://蓝牙连接
                SwitchAudioRouteManager.getInstance().setBluetoothHeadset(true);
                break;
            case 2://线控断开
                SwitchAudioRouteManager.getInstance().setWiredHeadset(false);
                break;
            case 3://线控连接
                SwitchAudioRouteManager.getInstance().setWiredHeadset(true);
                break;
            default:
                break;
        }
        // Plugged stays true while either headset flag is set; for example, route 2 with bluetooth
        // still connected keeps isPlugin true.
        if (SwitchAudioRouteManager.getInstance().isBluetoothHeadset()
                || SwitchAudioRouteManager.getInstance().isWiredHeadset()) {
            isPlugin = true;
        }
        SwitchAudioRouteManager.Builder builder = new SwitchAudioRouteManager.Builder();
        // With a headset plugged, the manual setting flag is passed as false; without one, the
        // existing flag is kept. The video flag always comes from the manager's current state.
        if (isPlugin) {
            builder.setHasSetting(false);
        } else {
            builder.setHasSetting(SwitchAudioRouteManager.getInstance().isSettingAudioRoute());
        }
        builder.setHeadsetPlug(isPlugin)
                .setIsVideo(SwitchAudioRouteManager.getInstance().isVideo())
                .build();
        LogUtil.i(TAG, "onEvtCallDeviceStatusChange"
                + " isSettingAudioRoute " + SwitchAudioRouteManager.getInstance().isSettingAudioRoute() + " headsetPlug " + SwitchAudioRouteManager
                .getInstance().isHeadsetPlug() + " isVideo  " + SwitchAudioRouteManager.getInstance().isVideo());
        onEventNotify("cloundlink.call.devices.status.change", route);
    }

    /**
     * 通知分发
     *
     * @param action
     */
    @Override
    public void onEventNotify(String action, Object msg) {
        // Actions are handled here first and then broadcast through EventUtils.send; only the
        // ring-back action and the early returns in callIncoming skip the broadcast.
        boolean sendEvent = true;
        switch (action) {
            case "cloundlink.conf.callIncoming":
                if (msg instanceof CallInfo) {
                    CallInfo callInfo = (CallInfo) msg;
                    // In the background, the call info is kept in MeetingController. If the screen
                    // is also off, a ROM-specific background-start check (or the overlay-window
                    // permission on other ROMs) must pass; if it fails, the method returns with no
                    // notification, activity or broadcast.
                    if (!AppUtils.isRunningForeground(AppContext.getContext())) {
                        MeetingController.getInstance().setTempCallInfo(callInfo);
                        if (!AppUtils.isScreenOn()) {
                            if (RomUtil.isMiui()) {
                                if (!RomUtil.canBackStartForXiaoMi(AppContext.getContext())) {
                                    return;
                                }
                            } else if (RomUtil.isVivo()) {
                                if (!RomUtil.canBackStartForVivo(AppContext.getContext())) {
                                    return;
                                }
                            } else {
                                if (!PermissionUtils.checkFloatWindowPermission(AppContext.getContext())) {
                                    return;
                                }
                            }
                        }
                        // The notification title falls back to the peer number when the display
                        // name is empty.
                        String name = TextUtils.isEmpty(callInfo.getPeerDisplayName())
                                ? callInfo.getPeerNumber()
                                : callInfo.getPeerDisplayName();
                        NotifyToUtils.showCallPointNotify(name, callInfo);
                    }
                    // An open CallActivity first gets the end action, which clears the temp call
                    // info and stops the tones, before the incoming screen is launched.
                    if (AppUtils.isActivityTop(CallActivity.class)) {
                        onEventNotify("cloundlink.call.end", null);
                    }

                    // NEW_TASK is required because the activity is started from the application
                    // context; EXCLUDE_FROM_RECENTS keeps it out of the recents list.
                    Intent intent = new Intent(AppContext.getContext(), CallIncomingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("callInfo", callInfo);
                    AppContext.getContext().startActivity(intent);
                }
                break;
            case "cloundlink.conf.callGoing":
                if (msg instanceof CallInfo) {
                    CallInfo callInfo = (CallInfo) msg;
                    if (!TextUtils.isEmpty(callInfo.getPeerNumber())) {
                        LogUtil.i("CALL_GOING", "peerNumber:" + LogUtil.commonDisplay(callInfo.getPeerNumber()));
                        // Only for non-service-3 calls that are not refer calls: the text before
                        // the first '*' is stored as the VMR 2.0 id, so "8001*22" stores "8001",
                        // and a number without '*' is stored whole. The backslashes escape '*',
                        // which split reads as a regex.
                        if (!HWConfigUtils.isService3() && !mIsReferCall) {
                            String[] peers = callInfo.getPeerNumber().split("\\*");
                            HWConfigUtils.putString("is_vmr_2.0_id", peers[0]);
                            LogUtil.i("CALL_GOING", "VMR:" + LogUtil.commonDisplay(peers[0]));
                        }
                    }
                }
                break;
            case "cloundlink.call.play_ring_back_tone":
                LogUtil.i(TAG, "play ring back!");
                // Ring back plays the default file but is never broadcast.
                sendEvent = false;
                startPlayRingBackTone(CloudLinkData.getInstance().getRingBackPathDef());
                break;
            case "cloundlink.call.mediaconnected":
                stopPlayRingingTone();
                stopPlayRingBackTone();
                LogUtil.i(TAG, "play ring back!");
                break;
            case "cloundlink.call.call_connected":
            case "cloundlink.conf.confcallconnected":
                stopPlayRingingTone();
                stopPlayRingBackTone();
                if (msg instanceof CallInfo) {
                    CallInfo callInfo = (CallInfo) msg;
                    // Stores the VMR 3.0 id the same way, as the text before the first '*', on
                    // every connected event with a CallInfo.
                    HWConfigUtils.putString("is_vmr_3.0_id",
                            callInfo.getPeerNumber().split("\\*")[0]);
                    LogUtil.i(TAG, "会话连接 handleCallConnected: ");
                    VideoMgr.getInstance().initVideoWindow(callInfo.getCallID());
                    Intent intent = new Intent(AppContext.getContext(), CallActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("callInfo", callInfo);
                    // CallActivity is not launched while MeetingController reports sending aux;
                    // the video window is set up either way.
                    if (!MeetingController.getInstance().isSendAux()) {
                        AppContext.getContext().startActivity(intent);
                    }
                    // Meetings also raise joinconfsuccess through a nested call, so it is handled
                    // and broadcast before the current action is broadcast.
                    if (callInfo.isMeeting()) {
                        onEventNotify("cloundlink.joinconfsuccess", null);
                    }
                }
                break;
            case "cloundlink.call.end":
                // Clears the pending incoming call info and stops both tones.
                MeetingController.getInstance().setTempCallInfo(null);
                stopPlayRingingTone();
                stopPlayRingBackTone();
                resetData();
                break;
            case "cloundlink.call.videoswitchaudio":
                break;
            default:
                break;
        }
        if (sendEvent) {
            EventUtils.send(action, msg);
        }
    }

    /**
     * True when the call or its call info is missing; handlers check this before reading call
     * info.
     */
    private boolean callIsNull(TsdkCall call) {
        return call == null || call.getCallInfo() == null;
    }

    private void resetData() {

    }

    /**
     * 打印通话日志
     *
     * @param prefix
     * @param tsdkCall
     */
    private void showCallLog(String prefix, TsdkCall tsdkCall) {
        if (null == tsdkCall || null == tsdkCall.getCallInfo()) {
            return;
        }
        TsdkCallInfo info = tsdkCall.getCallInfo();
        StringBuilder stringBuilder = new StringBuilder();
        // Labels give caller or callee, audio or video, point call or meeting, and SVC or AVC for
        // focus calls only; peer values and the id pass through LogUtil.commonDisplay.
        stringBuilder.append(LogUtil
                .stringInterval(info.getIsCaller() == 0 ? "被叫" : "主叫"));
        stringBuilder.append(LogUtil
                .stringInterval(info.getIsVideoCall() == 0 ? "音频" : "视频"));
        stringBuilder
                .append(LogUtil.stringInterval(info.getIsFocus() == 0 ? "点呼" : "会议"));
        if (info.getIsFocus() == 1) {
            stringBuilder.append(LogUtil
                    .stringInterval(info.getIsSvcCall() == 1 ? "SVC"
                            : "AVC"));
        }
        stringBuilder.append(LogUtil.stringInterval(
                "PeerNumber=" + LogUtil.commonDisplay(info.getPeerNumber())));
        stringBuilder.append(LogUtil.stringInterval(
                "PeerDisplayName=" + LogUtil
                        .commonDisplay(info.getPeerDisplayName())));
        stringBuilder.append(LogUtil
                .stringInterval(
                        "CallId=" + LogUtil.commonDisplay(info.getCallId() + "")));
        LogUtil.i(TAG, LogUtil.stringInterval(prefix) + stringBuilder.toString());

    }

    private void saveCallRecord(CallInfo callInfo) {

        // A record is created if none is open, so a call that ends without a prior outgoing or
        // incoming callback is still saved.
        if (mCallRecord == null) {
            mCallRecord = new CallRecord();
        }

        long currentTimeMillis = System.currentTimeMillis();

        // Connected calls get status 1, a talk time of now minus the connect time (for example
        // 95000 ms passed to formatLongToTime with HH:mm:ss), and the connect time as their shown
        // time. Unconnected calls get status 2 as caller or 3 as callee, a talk time of 00:00:00
        // and the start time.
        if (mCallRecord.getConnectedTempTime() != 0L) {

            long talkTime = currentTimeMillis - mCallRecord.getConnectedTempTime();
            mCallRecord.setStatus(1);
            mCallRecord.setTalkTime(DateUtils.formatLongToTime(talkTime, "HH:mm:ss"));
            mCallRecord.setTime(DateUtils.formatLongToDate(mCallRecord.getConnectedTempTime(), "MM/dd HH:mm"));
        } else {
            if (callInfo.isCaller()) {
                mCallRecord.setStatus(2);
            } else {
                mCallRecord.setStatus(3);
            }
            mCallRecord.setTalkTime("00:00:00");
            mCallRecord.setTime(DateUtils.formatLongToDate(mCallRecord.getTempTime(), "MM/dd HH:mm"));
        }

        // Meeting records take MeetingMgr's current subject; point calls take the formatted
        // display name, or the peer number when that is empty.
        if (callInfo.isMeeting()) {
            mCallRecord.setName(MeetingMgr.getInstance().getSubject());
        } else {
            if (TextUtils.isEmpty(callInfo.getPeerDisplayName())) {
                mCallRecord.setName(StringUtils.getFormatName(callInfo.getPeerNumber()));
            } else {
                mCallRecord.setName(StringUtils.getFormatName(callInfo.getPeerDisplayName()));
            }
        }

        mCallRecord.setIsConf(callInfo.isMeeting());
        if (HWConfigUtils.isService3()) {
            mCallRecord.setServiceType(3);
        } else {
            mCallRecord.setServiceType(2);
        }

        if (LoginMgr.getInstance().getUser() != null) {
            mCallRecord.setAccount(LoginMgr.getInstance().getUser().getAccount());
        }
        mCallRecord.setTerminal(callInfo.getPeerNumber());
        mCallRecord.setIsVideo(callInfo.isVideoCall());
        if (mCallRecordMode == null) {
            mCallRecordMode = new CallRecordMode();
        }
        // After adding, the field is nulled so the next call opens a fresh record, and an APIEvent
        // of type 4 is posted on the default EventBus.
        mCallRecordMode.add(mCallRecord);
        mCallRecord = null;
        APIEvent apiEvent = new APIEvent();
        apiEvent.setEventType(4);
        EventBus.getDefault().post(apiEvent);

    }

    /**
     * 将TsdkCall的信息转换成CallInfo
     */
    public CallInfo getCallInfo(TsdkCall tsdkCall) {
        // Precondition: tsdkCall and its call info must be non-null; the handlers check callIsNull
        // first.
        String voipConfNumber = tsdkCall.getCallInfo().getPeerNumber();
        String peerDisplayName = tsdkCall.getCallInfo().getPeerDisplayName();
        boolean isCaller = tsdkCall.getCallInfo().getIsCaller() == 1;
        boolean isFocus;
        boolean isSvc = false;
        int ssrcTableStart = 0;
        int ssrcTableEnd = 0;
        if (tsdkCall.getCallInfo().getIsFocus() == 1) {
            isFocus = true;
        } else {
            isFocus = false;
        }
        boolean isVideo = tsdkCall.getCallInfo().getIsVideoCall() == 1;
        // The SVC flag and SSRC table range are read only for focus calls; point calls keep false
        // and 0 to 0.
        if (isFocus) {
            int svcType = tsdkCall.getCallInfo().getIsSvcCall();
            if (svcType == 0) {
                isSvc = false;
            } else {
                isSvc = true;
            }
            ssrcTableStart = tsdkCall.getCallInfo().getSsrcTableStart();
            ssrcTableEnd = tsdkCall.getCallInfo().getSsrcTableEnd();
        }
        return new CallInfo.Builder()
                .setCallID(tsdkCall.getCallInfo().getCallId())
                .setConfID(tsdkCall.getCallInfo().getConfId())
                .setPeerNumber(voipConfNumber)
                .setPeerDisplayName(peerDisplayName)
                .setVideoCall(isVideo)
                .setFocus(isFocus)
                .setCaller(isCaller)
                .setReasonCode(tsdkCall.getCallInfo().getReasonCode())
                .setSVC(isSvc)
                .setSsrcTableStart(ssrcTableStart)
                .setSsrcTableEnd(ssrcTableEnd)
                .build();
    }

    private String getErrorMsg(int errorCode) {
        String errorMsg = "";
        // mIsPTP, set by startCall, picks between the point-call table and the conference table
        // for the SDK reason codes passed in from handleCallEnd.
        if (mIsPTP) {
            switch (errorCode) {
                case 0x3000066:
                    errorMsg = AppContext.getString(R.string.cloudLink_meeting_userOffline);
                    break;
                case 0x300007a:
                    errorMsg = AppContext.getString(R.string.cloudLink_call_failed);
                    break;
                case 0x3000085:
                    errorMsg = AppContext.getString(R.string.cloudLink_meeting_callHangUp);
                    break;
                case 0x3000099:
                    errorMsg = AppContext.getString(R.string.cloudLink_meeting_endCall);
                    break;
                default:
                    errorMsg = AppContext.getString(R.string.cloudLink_meeting_callEnd);
                    break;
            }
        } else {
            switch (errorCode) {
                case 0x3000000:
                case 0x3000066:
                    errorMsg = AppContext.getString(R.string.cloudLink_meeting_confNotExit);
                    break;
                case 0x300001e:
                case 0x3000099:
                    errorMsg = AppContext.getString(R.string.cloudLink_meeting_endCall);
                    break;
                // Some cases depend on login state and leave the empty string when their condition
                // fails; for example, 0x300006a while logged in returns "".
                case 0x300006a:
                    if (!LoginMgr.getInstance().isLogin()) {
                        errorMsg = AppContext.getString(R.string.cloudLink_joinconf_err_749);
                    }
                    break;
                case 0x3000079:
                    errorMsg = AppContext.getString(R.string.cloudLink_meeting_callEnd);
                    break;
                case 0x300007a:
                    if (LoginMgr.getInstance().isLogin()) {
                        errorMsg = AppContext.getString(R.string.cloudLink_call_failed);
                    }
                    break;
                case 0x3000080:
                    if (LoginMgr.getInstance().isLogin()) {
                        errorMsg = AppContext.getString(R.string.cloudLink_joinconf_error);
                    } else {
                        errorMsg = AppContext.getString(R.string.cloudLink_joinconf_err_749);
                    }
                    break;
                case 0x3000085:
                    errorMsg = AppContext.getString(R.string.cloudLink_meeting_callHangUp);
                    break;
                case 0x30000a9:
                    // This case also clears the network flag, which the default branch reads, so
                    // later unlisted codes get the TLS message instead of the generic call-end
                    // message.
                    MeetingController.getInstance().setHaveNet(false);
                    errorMsg = AppContext.getString(R.string.cloudLink_meeting_call_tls_error);
                    break;
                default:
                    if (MeetingController.getInstance().isHaveNet()) {
                        errorMsg = AppContext.getString(R.string.cloudLink_meeting_callEnd);
                    } else {
                        errorMsg = AppContext.getString(R.string.cloudLink_meeting_call_tls_error);
                    }
                    break;
            }
        }
        return errorMsg;
    }

    /**
     * 开始播放来电铃声
     */
    public void startPlayRingingTone(String defRingUrl) {
        LogUtil.i(TAG, "startPlayRingingTone");
        // Shows the system default ring, then plays the given file through MediaUtil.
        MediaUtil.getInstance().showSystemDefaultRing();
        MediaUtil.getInstance().play(defRingUrl);
    }

    /**
     * 开始播放回铃铃声
     */
    public void startPlayRingBackTone(String defRingUrl) {
        // Nothing plays when no SD card is present.
        if (!FileUtil.isSdCardExist()) {
            return;
        }
        LogUtil.i(TAG, "startPlayRingBackTone");

        //重复调用，先停止
        if (mRingBackToneHandle != -1) {
            int stopPlayMediaResult = mCallManager.stopPlayMedia(mRingBackToneHandle);
            LogUtil.i(TAG, "startPlayRingBackTone stopPlayMedia result " + stopPlayMediaResult);
        }

        mCallManager.setMobileAudioRoute(TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_DEFAULT);

        // The SDK returns -1 when playback fails; the field then stays -1, so stopPlayRingBackTone
        // does nothing.
        mRingBackToneHandle = mCallManager.startPlayMedia(0, defRingUrl);
        if (mRingBackToneHandle == -1) {
            LogUtil.i(TAG, "startPlayRingBackTone  startPlayMedia ringBackToneHandle " + mRingBackToneHandle);
        }
    }

    /**
     * 停止播放来电铃声
     */
    public void stopPlayRingingTone() {
        LogUtil.i(TAG, "stopPlayRingingTone");
        MediaUtil.getInstance().stop();
    }

    /**
     * 停止播放回铃铃声
     */
    public void stopPlayRingBackTone() {
        LogUtil.i(TAG, "stopPlayRingBackTone");
        if (mRingBackToneHandle != -1) {
            int result = mCallManager.stopPlayMedia(mRingBackToneHandle);
            if (result != 0) {
                LogUtil.i(TAG, "stopPlayRingBackTone stopPlayMedia result = " + result);
            }
            // Reset even when stopping failed, so the same handle is never stopped twice.
            mRingBackToneHandle = -1;
        }
    }

    /**
     * 获取当前音频通道
     */
    public int getCurrentAudioRoute() {
        LogUtil.i(TAG, "getCurrentAudioRoute");
        // Returns -1 when the SDK reports no route; switchAudioRoute treats that like any
        // non-loudspeaker route.
        if (mCallManager.getMobileAudioRoute() == null) {
            LogUtil.i(TAG, "getCurrentAudioRoute audioRoute is null");
            return -1;
        }
        return mCallManager.getMobileAudioRoute().getIndex();
    }

    /**
     * 设置默认的音频通道
     */
    private void setDefaultAudioRoute(boolean isVideo) {
        // Keeps the current manual-setting and headset flags and supplies only this call's video
        // flag.
        new SwitchAudioRouteManager.Builder()
                .setHasSetting(SwitchAudioRouteManager.getInstance().isSettingAudioRoute())
                .setHeadsetPlug(SwitchAudioRouteManager.getInstance().isHeadsetPlug())
                .setIsVideo(isVideo)
                .build();
    }

    public boolean muteMic(int callId, boolean isMute) {
        // Returns the session's mute result, or false when no session is stored for the id.
        Session callSession = getCallSessionByCallID(callId);
        if (callSession == null) {
            return false;
        }
        return callSession.muteMic(isMute);
    }

}

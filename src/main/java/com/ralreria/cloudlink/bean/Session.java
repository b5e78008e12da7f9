/*
 * Wraps one SDK call and reduces each answer, DTMF, video, mute and speaker request to a boolean,
 * true only when the SDK returns 0. The call id is read once in the constructor and reused for
 * every video-manager call. callStatus starts at 1 and moves to 3 or 2 only after a successful
 * addVideo or delVideo; the hold and transfer flags change only through their setters.
 */
package com.ralreria.cloudlink.bean;

import com.huawei.ecterminalsdk.base.TsdkDtmfTone;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.commonlib.utils.log.LogUtil;

public class Session {

    private static final String TAG = Session.class.getSimpleName();

    private TsdkCall            tsdkCall;
    private int                 callId;
    private boolean             isVideoHold;
    private boolean             isBlindTransfer;
    private int                 callStatus  = 1;

    /**
     * Reads the call id from the SDK call's info, so a null call, or one without call info, fails
     * here.
     */
    public Session(TsdkCall tsdkCall) {
        this.tsdkCall = tsdkCall;
        callId = tsdkCall.getCallInfo().getCallId();
    }

    public TsdkCall getTsdkCall() {
        return tsdkCall;
    }

    public int getCallID() {
        return callId;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public boolean isVideoHold() {
        return isVideoHold;
    }

    public void setVideoHold(boolean videoHold) {
        isVideoHold = videoHold;
    }

    public boolean isBlindTransfer() {
        return isBlindTransfer;
    }

    public void setBlindTransfer(boolean blindTransfer) {
        isBlindTransfer = blindTransfer;
    }

    /**
     * For a video answer, the window is initialized, orientation set to 1 and the camera closed on
     * this call before the SDK answers; an audio answer skips all three.
     */
    public boolean answerCall(boolean videoCall) {
        if (videoCall) {
            initVideoWindow();
            VideoMgr.getInstance().setVideoOrient(callId, 1);
            VideoMgr.getInstance().closeCamera(callId);
        }
        int result = tsdkCall.answerCall(videoCall);
        LogUtil.i(TAG, "answerCall] [" + "isVideo=" + videoCall + " result:" + result);
        return result == 0;
    }

    public boolean reDial(int option) {
        // An option with no matching tone yields null, and the method returns false without
        // sending.
        TsdkDtmfTone tsdkDtmfTone = TsdkDtmfTone.enumOf(option);
        if (tsdkDtmfTone == null) {
            LogUtil.e(TAG, "tsdkDtmfTone is null");
            return false;
        }
        LogUtil.i(TAG, "Dtmf Tone \uff1a" + tsdkDtmfTone.getIndex());
        int sendDtmfResult = tsdkCall.sendDtmf(tsdkDtmfTone);
        if (sendDtmfResult != 0) {
            LogUtil.e(TAG, "sendDTMF return failed, result = " + sendDtmfResult);
            return false;
        }
        return true;
    }

    public boolean blindTransfer(String phoneNumber) {
        return true;
    }

    public boolean divertCall(String phoneNumber) {
        return true;
    }

    public boolean holdCall() {
        return true;
    }

    public boolean unHoldCall() {
        return true;
    }


    /**
     * Status moves to 3 only when the SDK returns 0, so a failed request keeps the earlier status.
     */
    public boolean addVideo() {
        initVideoWindow();
        int result = tsdkCall.addVideo();
        if (result != 0) {
            LogUtil.e(TAG, "addVideo return failed, result = " + result);
            return false;
        }
        setCallStatus(3);
        return true;
    }

    public boolean delVideo() {
        int result = tsdkCall.delVideo();
        if (result != 0) {
            LogUtil.e(TAG, "delVideo return failed, result = " + result);
            return false;
        }
        setCallStatus(2);
        return true;
    }

    /**
     * Declining sets up no window and leaves callStatus as it was.
     */
    public boolean rejectAddVideo() {
        int result = tsdkCall.replyAddVideo(false);
        if (result != 0) {
            LogUtil.e(TAG, "replyAddVideo(reject) return failed, result = " + result);
            return false;
        }
        return true;
    }

    /**
     * Initializes the window first like addVideo, but does not change callStatus.
     */
    public boolean acceptAddVideo() {
        initVideoWindow();
        int result = tsdkCall.replyAddVideo(true);
        if (result != 0) {
            LogUtil.e(TAG, "replyAddVideo(accept) return failed, result = " + result);
            return false;
        }
        return true;
    }

    public boolean muteMic(boolean mute) {
        int result = tsdkCall.muteMic(mute);
        LogUtil.i(TAG, "\u70b9\u5bf9\u70b9----\u662f\u5426\u9759\u97f3" + mute);
        // This runs before the result check, so the controller is updated even when muteMic fails.
        MeetingController.getInstance().setVoiceOpen(mute); // 点对点视频
        if (result != 0) {
            LogUtil.e(TAG, "mediaMuteMic return failed, result = " + result);
            return false;
        }
        return true;
    }

    public boolean muteSpeak(boolean mute) {
        int result = tsdkCall.muteSpeaker(mute);
        if (result != 0) {
            LogUtil.e(TAG, "mediaMuteMic return failed, result = " + result);
            return false;
        }
        return true;
    }

    /**
     * Used by answerCall, addVideo and acceptAddVideo to set up the view for the cached call id.
     */
    public void initVideoWindow() {
        VideoMgr.getInstance().initVideoWindow(getCallID());
    }

}

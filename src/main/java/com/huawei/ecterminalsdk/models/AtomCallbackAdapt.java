/*
 * Receives native SDK event callbacks through the TsdkNotifyCallback interface, checks and logs
 * each one, and passes it on to a single TsdkNotify listener in a simpler argument form. Call
 * events look up, create or update TsdkCall objects in the call manager that TsdkManager holds.
 * Conference events do the same with TsdkConference objects in the conference manager, so these
 * two registries are the state the handlers share. Result-style events are folded into a
 * TsdkCommonResult built from a code and a description. One shared instance comes from
 * getCallbackNotify, and setTsdkNotify has to run before the first event arrives, because the
 * handlers call tsdkNotify without checking it.
 */
package com.huawei.ecterminalsdk.models;

import com.huawei.ecterminalsdk.base.TsdkAudioNetQuality;
import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkConfEnvType;
import com.huawei.ecterminalsdk.base.TsdkConfMediaType;
import com.huawei.ecterminalsdk.base.TsdkHowlMuteInfo;
import com.huawei.ecterminalsdk.base.TsdkLableSsrcData;
import com.huawei.ecterminalsdk.base.TsdkMediaSendMode;
import com.huawei.ecterminalsdk.base.TsdkNotifyCallback;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAccelerationCapability;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuthRefreshFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuthType;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuxDataRecving;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuxDataStopped;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuxSending;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuxShareFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuxTokenOwnerInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAvcWatchingAttendeeInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtBookConfResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtBroadcastInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallConnected;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallDestroy;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallDeviceStatusChange;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallEnded;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallIncoming;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallOutgoing;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallRingback;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallRouteChange;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallRtpCreated;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallStartResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCancelConfResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCertUpdateResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCertVerifyFailedResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCertVersionResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtChcekConfpwdExistedResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCheckInResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCloseVideoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtConfBaseInfoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtConfIncomingInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtConfctrlOperationResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtDecodeSuccess;
import com.huawei.ecterminalsdk.base.TsdkOnEvtDeviceStateNotify;
import com.huawei.ecterminalsdk.base.TsdkOnEvtEndcallFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtFirstLoginPasswordChange;
import com.huawei.ecterminalsdk.base.TsdkOnEvtForceLogout;
import com.huawei.ecterminalsdk.base.TsdkOnEvtGetConfParamInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtGetSTerminalInfoResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtGetSoftTerminalDownloadPathResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtGetTempUserResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtGetVmrListResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtHandUpInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtInfoAndStatusUpdate;
import com.huawei.ecterminalsdk.base.TsdkOnEvtJoinConfResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLdapStartServiceResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLockConfInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLogUploadResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginGetUserInfoResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginPasswordChangedResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginStatus;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginSuccess;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLogoutFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLogoutSuccess;
import com.huawei.ecterminalsdk.base.TsdkOnEvtNoStreamDuration;
import com.huawei.ecterminalsdk.base.TsdkOnEvtOpenVideoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtOpenVideoReq;
import com.huawei.ecterminalsdk.base.TsdkOnEvtPlayMediaEnd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtQueryConfListResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRealTimeBandWidth;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRefreshViewInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRefuseOpenVideoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRequestAuditSiteSwitchResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRequestConfRightFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSearchLdapContactsResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtServiceDeviceInfo;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSessionCodec;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSessionModified;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSpeakerInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtStatisticLocalQos;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSubtitleCapabilityInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSubtitleContentInfo;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSvcWatchInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSvcWatchPolicyInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtTimeZoneResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtUpdateVmrInfoResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtVerifyConfPwdResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtVideoSwitchNotify;
import com.huawei.ecterminalsdk.base.TsdkOnEvtVoipAccountStatus;
import com.huawei.ecterminalsdk.base.TsdkServiceAccountType;
import com.huawei.ecterminalsdk.base.TsdkVideoNetQuality;
import com.huawei.ecterminalsdk.base.TsdkVideoOrientation;
import com.huawei.ecterminalsdk.base.TsdkonEvtAuditDir;
import com.huawei.ecterminalsdk.base.TsdkonEvtReferNotify;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.call.TsdkCallManager;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;
import com.huawei.ecterminalsdk.models.conference.TsdkConference;

import java.util.ArrayList;

//生命周期长，内存泄漏问题需要注意
class AtomCallbackAdapt implements TsdkNotifyCallback {
    /**
     * Log tag used by every handler, taken from the simple class name, so entries read
     * "AtomCallbackAdapt".
     */
    private static final String TAG = AtomCallbackAdapt.class.getSimpleName();

    /**
     * The one downstream listener that receives the forwarded events. It is replaced whole by
     * setTsdkNotify, so only the most recently set listener gets events from then on, and the
     * shared instance keeps it reachable for as long as the class is loaded.
     */
    private TsdkNotify tsdkNotify;

    /**
     * Largest attendee count for which onEvtInfoAndStatusUpdate writes the whole update to the
     * log. With 401 attendees or more, only the short entry line is logged for that event.
     */
    private static final int ATTENDEE_NUM_MAX = 400;

    /**
     * Shared instance, created lazily by getCallbackNotify. Being static, it stays referenced
     * after creation, and so does any listener stored in it.
     */
    private static AtomCallbackAdapt callbackNotify = null;

    /**
     * Stores the listener that all later events go to. It must be set before the native side
     * starts delivering events; calling it again redirects every following event to the new
     * listener.
     */
    protected void setTsdkNotify(TsdkNotify tsdkNotify) {
        this.tsdkNotify = tsdkNotify;
    }

    /**
     * Returns the shared instance and creates it on first use. Because the method is static
     * synchronized, two threads that call it at the same moment still receive the same object. The
     * implicit constructor leaves tsdkNotify null until setTsdkNotify is called.
     */
    public synchronized static AtomCallbackAdapt getCallbackNotify() {
        if (callbackNotify == null) {
            callbackNotify = new AtomCallbackAdapt();
        }
        return callbackNotify;
    }

    /**
     * Wraps the reason code and reason text in a TsdkCommonResult and forwards it with the user id
     * whose authentication refresh failed.
     */
    @Override
    public void onEvtAuthRefreshFailed(TsdkOnEvtAuthRefreshFailed notify) {
        // A null event is only logged at error level and dropped; the listener hears nothing. Most
        // handlers below open with this same guard.
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtAuthRefreshFailed notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAuthRefreshFailed:" + notify.param.toString());
        TsdkCommonResult tsdkCommonResult = new TsdkCommonResult(notify.param.reasonCode, notify.param.reasonDescription);
        tsdkNotify.onEvtAuthRefreshFailed(notify.param.userId, tsdkCommonResult);
    }

    /**
     * Converts the raw account-type number to a TsdkServiceAccountType with enumOf, then forwards
     * it with the user id and the success info object as received.
     */
    @Override
    public void onEvtLoginSuccess(TsdkOnEvtLoginSuccess notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtLoginSuccess notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtLoginSuccess:" + notify.param.toString());
        TsdkServiceAccountType serviceAccountType = TsdkServiceAccountType.enumOf(notify.param.serviceAccountType);
        tsdkNotify.onEvtLoginSuccess(notify.param.userId, serviceAccountType, notify.param.loginSuccessInfo);
    }

    /**
     * Same conversion as onEvtLoginSuccess; the failure info object is forwarded unchanged next to
     * the user id and account type.
     */
    @Override
    public void onEvtLoginFailed(TsdkOnEvtLoginFailed notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtLoginFailed notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtLoginFailed:" + notify.param.toString());
        TsdkServiceAccountType serviceAccountType = TsdkServiceAccountType.enumOf(notify.param.serviceAccountType);
        tsdkNotify.onEvtLoginFailed(notify.param.userId, serviceAccountType, notify.param.loginFailedInfo);
    }

    /**
     * Converts the account type with enumOf and forwards the logout info unchanged, mirroring the
     * login handlers.
     */
    @Override
    public void onEvtLogoutSuccess(TsdkOnEvtLogoutSuccess notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtLogoutSuccess notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtLogoutSuccess:" + notify.param.toString());
        TsdkServiceAccountType serviceAccountType = TsdkServiceAccountType.enumOf(notify.param.serviceAccountType);
        tsdkNotify.onEvtLogoutSuccess(notify.param.userId, serviceAccountType, notify.param.logoutInfo);
    }

    /**
     * Unlike the other login-state handlers, this one writes the event text at error level, and it
     * reports the outcome as a TsdkCommonResult built from reason code and text instead of an info
     * object.
     */
    @Override
    public void onEvtLogoutFailed(TsdkOnEvtLogoutFailed notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtLogoutFailed notify is null");
            return;
        }

        TsdkLogUtil.eLog(TAG, "onEvtLogoutFailed:" + notify.param.toString());
        TsdkCommonResult tsdkCommonResult = new TsdkCommonResult(notify.param.reasonCode, notify.param.reasonDescription);
        tsdkNotify.onEvtLogoutFailed(notify.param.userId, tsdkCommonResult);
    }

    /**
     * Forced logout carries its own info object; the account type is converted with enumOf before
     * forwarding, as for login and logout.
     */
    @Override
    public void onEvtForceLogout(TsdkOnEvtForceLogout notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtForceLogout notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtForceLogout:" + notify.param.toString());
        TsdkServiceAccountType serviceAccountType = TsdkServiceAccountType.enumOf(notify.param.serviceAccountType);
        tsdkNotify.onEvtForceLogout(notify.param.userId, serviceAccountType, notify.param.forceLogoutInfo);
    }

    /**
     * Drops the event when either the event itself or its account info is null, so the listener
     * never receives a null voipAccountInfo. Both cases write the same "notify is null" log line.
     */
    @Override
    public void onEvtVoipAccountStatus(TsdkOnEvtVoipAccountStatus notify) {
        if (notify == null || notify.param.voipAccountInfo == null) {
            TsdkLogUtil.eLog(TAG, "onEvtVoipAccountStatus notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtVoipAccountStatus:" + notify.param.toString());
        tsdkNotify.onEvtVoipAccountStatus(notify.param.userId, notify.param.voipAccountInfo);
    }

    /**
     * Forwards the temporary-user outcome as a TsdkCommonResult keyed by user id.
     */
    @Override
    public void onEvtGetTempUserResult(TsdkOnEvtGetTempUserResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtGetTempUserResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtGetTempUserResult:" + notify.param.toString());
        TsdkCommonResult tsdkCommonResult = new TsdkCommonResult(notify.param.reasonCode, notify.param.reasonDescription);
        tsdkNotify.onEvtGetTempUserResult(notify.param.userId, tsdkCommonResult);
    }

    /**
     * Passes the conference parameters on unchanged, together with the user id they belong to.
     */
    @Override
    public void onEvtGetConfParamInd(TsdkOnEvtGetConfParamInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtGetConfParamInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtGetConfParamInd:" + notify.param.toString());
        tsdkNotify.onEvtGetConfParamInd(notify.param.userId, notify.param.confParam);
    }

    /**
     * The password-change outcome is forwarded with the failure info first and the result second;
     * no user id is passed here, unlike the other login events.
     */
    @Override
    public void onEvtLoginChangePasswordResult(TsdkOnEvtLoginPasswordChangedResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtLoginChangePasswordResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtLoginChangePasswordResult:" + notify.param.toString());
        TsdkCommonResult tsdkCommonResult = new TsdkCommonResult(notify.param.reasonCode, notify.param.reasonDescription);
        tsdkNotify.onEvtPasswordChangedResult(notify.param.failedInfo, tsdkCommonResult);
    }

    /**
     * Reports a first-login password change request as a TsdkCommonResult for the given user id.
     */
    @Override
    public void onEvtChangeFirstPasswordNotify(TsdkOnEvtFirstLoginPasswordChange notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtChangeFirstPasswordNotify notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtChangeFirstPasswordNotify:" + notify.param.toString());
        TsdkCommonResult commResult = new TsdkCommonResult(notify.param.reasonCode, notify.param.reasonDescription);
        tsdkNotify.onEvtChangeFirstPasswordNotify(notify.param.userId, commResult);
    }

    /**
     * The one handler that still calls the listener for a null event: it passes a null call and a
     * null result, so the listener has to accept null for both arguments.
     */
    @Override
    public void onEvtCallStartResult(TsdkOnEvtCallStartResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCallStartResult notify is null");
            tsdkNotify.onEvtCallStartResult(null, null);
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallStartResult:" + notify.param.toString());
        // The call is only looked up, never created here. An unknown call id reaches the listener
        // as a null call paired with a filled-in result built from the event's result code and
        // reason text.
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();

        TsdkCall call = callManager.getCallByCallId(notify.param.callId);
        if (call != null) {
            TsdkLogUtil.iLog(TAG, "onEvtCallStartResult:" + (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString()));
        }
        TsdkCommonResult commResult = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        tsdkNotify.onEvtCallStartResult(call, commResult);
    }

    /**
     * Builds a new TsdkCall from the event's call info and registers it before telling the
     * listener, so getCallByCallId with that id already works inside the listener callback. Any
     * non-zero maybeVideoCall counts as a possible video call; for example 2 gives true and 0
     * gives false.
     */
    @Override
    public void onEvtCallIncoming(TsdkOnEvtCallIncoming notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCallIncoming notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallIncoming:" + notify.param.toString());
        TsdkCall call = new TsdkCall(notify.param.callInfo);

        TsdkManager.getInstance().getCallManager().putCallMap(call);
        tsdkNotify.onEvtCallIncoming(call, notify.param.maybeVideoCall != 0);
    }

    /**
     * Handles a call going out: finds or creates the TsdkCall for the id, refreshes its info from
     * the event while keeping the focus flag, and passes the call to the listener.
     */
    @Override
    public void onEvtCallOutgoing(TsdkOnEvtCallOutgoing notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCallOutgoing notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallOutgoing:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();

        TsdkCall call = callManager.getCallByCallId(notify.param.callId);
        // An unknown id gets a call holding only its id and the OUT state, registered right away
        // so later events for the same id find this object. Its placeholder info is then
        // overwritten by the event's info below.
        if (call == null) {
            TsdkCallInfo callInfo = new TsdkCallInfo();
            callInfo.setCallId(notify.param.callId);
            callInfo.setCallState(TsdkCallState.TSDK_E_CALL_STATE_OUT);
            call = new TsdkCall(callInfo);

            TsdkManager.getInstance().getCallManager().putCallMap(call);
        }

        // The focus flag is read before the info swap, because the event's info object replaces
        // the stored one and would otherwise drop it. Example: stored info has isFocus 1 and the
        // event's info has 0; after the swap the flag is set back to 1. A stored value other than
        // 1 leaves whatever the event carries.
        int isFocus = call.getCallInfo() == null ? 0 : call.getCallInfo().getIsFocus();

        // When the call has no info object at all, the event's info is not applied and the
        // listener receives the call unchanged.
        if (call.getCallInfo() != null) {
            call.setCallInfo(notify.param.callInfo);
            if (1 == isFocus) {
                call.getCallInfo().setIsFocus(1);
            }
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallOutgoing:" + (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString()));
        tsdkNotify.onEvtCallOutgoing(call);
    }

    /**
     * Ringback only looks the call up; an unknown id is forwarded to the listener as null, and the
     * log line then reads "null".
     */
    @Override
    public void onEvtCallRingback(TsdkOnEvtCallRingback notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCallRingback notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallRingback:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        TsdkLogUtil.iLog(TAG, "onEvtCallRingback:" + (call == null ? "null" : (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString())));
        tsdkNotify.onEvtCallRingback(call);
    }

    /**
     * For an unknown id a bare call holding only the id is built for the listener, but it is not
     * put into the call manager, so a later getCallByCallId for that id still returns nothing from
     * this step.
     */
    @Override
    public void onEvtCallRtpCreated(TsdkOnEvtCallRtpCreated notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCallRtpCreated notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallRtpCreated:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        if (call == null) {
            TsdkCallInfo callInfo = new TsdkCallInfo();
            callInfo.setCallId(notify.param.callId);
            call = new TsdkCall(callInfo);
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallRtpCreated:" + (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString()));
        tsdkNotify.onEvtCallRtpCreated(call);
    }

    /**
     * For an unknown id a new call is created and registered. In both branches the event's call
     * info is then set on the call, so the listener sees the connected state from this event.
     * isRejoinConf is forwarded as received.
     */
    @Override
    public void onEvtCallConnected(TsdkOnEvtCallConnected notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCallConnected notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallConnected:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        if (call == null) {
            TsdkCallInfo callInfo = new TsdkCallInfo();
            callInfo.setCallId(notify.param.callId);
            call = new TsdkCall(callInfo);

            TsdkManager.getInstance().getCallManager().putCallMap(call);
        }
        call.setCallInfo(notify.param.callInfo);

        TsdkLogUtil.iLog(TAG, "onEvtCallConnected:" + (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString()));
        tsdkNotify.onEvtCallConnected(call, notify.param.isRejoinConf);
    }

    /**
     * Refreshes the info of a known call only; an unknown id goes to the listener as null. This
     * handler leaves the call registered, and removal happens in onEvtCallDestroy.
     */
    @Override
    public void onEvtCallEnded(TsdkOnEvtCallEnded notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCallEnded notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallEnded:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        if (call != null) {
            call.setCallInfo(notify.param.callInfo);
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallEnded:" + (call == null ? "null" : (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString())));
        tsdkNotify.onEvtCallEnded(call);
    }

    /**
     * Final event of a call: refreshes its info, tells the listener, then drops the call from the
     * call manager.
     */
    @Override
    public void onEvtCallDestroy(TsdkOnEvtCallDestroy notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCallDestroy notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallDestroy call id: " + notify.param.callId);
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        if (call != null) {
            call.setCallInfo(notify.param.callInfo);
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallDestroy call id: " + (call == null ? "null" : (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString())));

        // The listener runs before removal, so inside that callback the call can still be found by
        // its id; after removal, events for this id no longer find it.
        tsdkNotify.onEvtCallDestroy(call);

        TsdkManager.getInstance().getCallManager().removeCallFromMap(call);
    }

    /**
     * Forwards the peer's request to open video together with the orientation converted with
     * enumOf. An unknown id reaches the listener as a null call.
     */
    @Override
    public void onEvtOpenVideoReq(TsdkOnEvtOpenVideoReq notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtOpenVideoReq notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtOpenVideoReq:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        TsdkLogUtil.iLog(TAG, "onEvtOpenVideoReq:" + (call == null ? "null" : (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString())));
        tsdkNotify.onEvtOpenVideoReq(call, TsdkVideoOrientation.enumOf(notify.param.orientType));
    }

    /**
     * Looks the call up and tells the listener the peer refused to open video; the call may be
     * null for an unknown id.
     */
    @Override
    public void onEvtRefuseOpenVideoInd(TsdkOnEvtRefuseOpenVideoInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "TsdkOnEvtRefuseOpenVideoInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtRefuseOpenVideoInd:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        TsdkLogUtil.iLog(TAG, "onEvtRefuseOpenVideoInd:" + (call == null ? "null" : (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString())));
        tsdkNotify.onEvtRefuseOpenVideoInd(call);
    }

    /**
     * Looks the call up and reports that video was closed; nothing in the call's stored info is
     * changed here.
     */
    @Override
    public void onEvtCloseVideoInd(TsdkOnEvtCloseVideoInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCloseVideoInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCloseVideoInd:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        TsdkLogUtil.iLog(TAG, "onEvtCloseVideoInd:" + (call == null ? "null" : (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString())));
        tsdkNotify.onEvtCloseVideoInd(call);
    }

    /**
     * Looks the call up and reports that video was opened; the stored info is not updated by this
     * event.
     */
    @Override
    public void onEvtOpenVideoInd(TsdkOnEvtOpenVideoInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtOpenVideoInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtOpenVideoInd:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        TsdkLogUtil.iLog(TAG, "onEvtOpenVideoInd:" + (call == null ? "call is null" : (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString())));
        tsdkNotify.onEvtOpenVideoInd(call);
    }

    /**
     * Forwards the view refresh info together with the looked-up call, which is null when the id
     * is unknown.
     */
    @Override
    public void onEvtRefreshViewInd(TsdkOnEvtRefreshViewInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtRefreshViewInd obj is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtRefreshViewInd:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        TsdkLogUtil.iLog(TAG, "onEvtRefreshViewInd:" + (call == null ? "call is null" : (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString())));
        tsdkNotify.onEvtRefreshViewInd(call, notify.param.refreshInfo);
    }

    /**
     * Route change is the one call handler that also checks whether the call manager exists; a
     * missing manager drops the event without telling the listener.
     */
    @Override
    public void onEvtCallRouteChange(TsdkOnEvtCallRouteChange notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCallRouteChange notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallRouteChange:" + notify.param.toString());

        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        if (callManager == null) {
            TsdkLogUtil.eLog(TAG, "callManager is null");
            return;
        }

        TsdkCall call = callManager.getCallByCallId(notify.param.callId);
        if (call != null) {
            TsdkLogUtil.iLog(TAG, "onEvtCallRouteChange:" + (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString()));
        }
        // An unknown call id still reaches the listener, as a null call next to the new route
        // value.
        tsdkNotify.onEvtCallRouteChange(call, notify.param.route);
    }

    /**
     * Device status changes are not tied to a call; only the changed route channel is passed on.
     */
    @Override
    public void onEvtCallDeviceStatusChange(TsdkOnEvtCallDeviceStatusChange notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCallDeviceStatusChange notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallDeviceStatusChange:" + notify.param.toString());
        tsdkNotify.onEvtCallDeviceStatusChange(notify.param.changeRouteChannel);
    }

    /**
     * Playback end is logged at error level, and only the playback handle is forwarded.
     */
    @Override
    public void onEvtPlayMediaEnd(TsdkOnEvtPlayMediaEnd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtPlayMediaEnd notify is null");
            return;
        }

        TsdkLogUtil.eLog(TAG, "onEvtPlayMediaEnd:" + notify.param.toString());
        tsdkNotify.onEvtPlayMediaEnd(notify.param.handle);
    }

    /**
     * Updates a known call's video, SVC and SSRC-range fields from the new session info before the
     * listener sees the call.
     */
    @Override
    public void onEvtSessionModified(TsdkOnEvtSessionModified notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtSessionModified notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtSessionModified:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        if (call != null) {
            // Video flag rule: a send mode equal to the INACTIVE or INVALID index sets isVideoCall
            // to 0, and any other mode sets 1. For example, a mode that matches neither index
            // marks the call as a video call.
            int videoSendMode = notify.param.sessionInfo.getVideoSendMode();
            if ((videoSendMode == TsdkMediaSendMode.TSDK_E_MEDIA_SEND_MODE_INACTIVE.getIndex()) || (videoSendMode == TsdkMediaSendMode.TSDK_E_MEDIA_SEND_MODE_INVALID.getIndex())) {
                call.getCallInfo().setIsVideoCall(0);
            } else {
                call.getCallInfo().setIsVideoCall(1);
            }

            // svc
            int isSvcCall = notify.param.sessionInfo.getIsSvcCall();

            // The SSRC range is stored only when the list has exactly two entries: the first gives
            // the start and the second the end. A null list, or a list of one or three entries,
            // leaves the previously stored range as it was.
            ArrayList<TsdkLableSsrcData> ssrcList = notify.param.sessionInfo.getSvcLableSsrc();
            if (ssrcList != null && ssrcList.size() == 2) {
                int start = ssrcList.get(0).getLableSsrcData();
                int end = ssrcList.get(1).getLableSsrcData();

                call.getCallInfo().setSsrcTableStart(start);
                call.getCallInfo().setSsrcTableEnd(end);
            }

            // The SVC flag is written for every known call, whatever the SSRC list held.
            call.getCallInfo().setIsSvcCall(isSvcCall);

        }

        TsdkLogUtil.iLog(TAG, "onEvtSessionModified:" + (call == null ? "call is null" : (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString())));
        // The raw session info is forwarded as well, even when the call is unknown and the
        // listener gets null.
        tsdkNotify.onEvtSessionModified(call, notify.param.sessionInfo);
    }

    /**
     * Forwards codec details of the session along with the looked-up call, which is null for an
     * unknown id.
     */
    @Override
    public void onEvtSessionCodec(TsdkOnEvtSessionCodec notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtSessionCodec notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtSessionCodec:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        TsdkLogUtil.iLog(TAG, "onEvtSessionCodec:" + (call == null ? "call is null" : (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString())));
        tsdkNotify.onEvtSessionCodec(call, notify.param.codecInfo);
    }

    /**
     * Reports a failed hang-up. The result carries only the event's result code with an empty
     * description, because this event's description is not read.
     */
    @Override
    public void onEvtEndcallFailed(TsdkOnEvtEndcallFailed notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtEndcallFailed notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtEndcallFailed:" + notify.param.toString());
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);

        TsdkCommonResult tsdkCommonResult = new TsdkCommonResult(notify.param.result, "");
        TsdkLogUtil.iLog(TAG, "onEvtEndcallFailed-result:" + tsdkCommonResult.toString());
        TsdkLogUtil.iLog(TAG, "onEvtEndcallFailed:" + (call == null ? "call is null" : (call.getCallInfo() == null ? "call.getCallInfo() is null" : call.getCallInfo().toString())));
        tsdkNotify.onEvtEndcallFailed(call, tsdkCommonResult);
    }

    /**
     * Quality statistics are forwarded as the whole event object, not just its parameters.
     */
    @Override
    public void onEvtStatisticLocalQos(TsdkOnEvtStatisticLocalQos notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtStatisticLocalQos notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtStatisticLocalQos:" + notify.param.toString());
        tsdkNotify.onEvtStatisticLocalQos(notify);
    }

    /**
     * Auxiliary stream events pass only the call id to the listener; no TsdkCall lookup is made.
     */
    @Override
    public void onEvtAuxSending(TsdkOnEvtAuxSending notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtAuxSending notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAuxSending:" + notify.param.toString());
        tsdkNotify.onEvtAuxSending(notify.param.callId);
    }

    /**
     * Forwards only the call id on which auxiliary data started arriving.
     */
    @Override
    public void onEvtAuxDataRecving(TsdkOnEvtAuxDataRecving notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtAuxDataRecving notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAuxDataRecving:" + notify.param.toString());
        tsdkNotify.onEvtAuxDataRecving(notify.param.callId);
    }

    /**
     * Forwards only the call id on which auxiliary data stopped.
     */
    @Override
    public void onEvtAuxDataStopped(TsdkOnEvtAuxDataStopped notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtAuxDataStopped notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAuxDataStopped:" + notify.param.toString());
        tsdkNotify.onEvtAuxDataStopped(notify.param.callId);
    }

    /**
     * Forwards the call id and the error type of the failed auxiliary share.
     */
    @Override
    public void onEvtAuxShareFailed(TsdkOnEvtAuxShareFailed notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtAuxShareFailed notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAuxShareFailed:" + notify.param.toString());

        tsdkNotify.onEvtAuxShareFailed(notify.param.callId, notify.param.errorType);
    }

    /**
     * Passes on how long no stream has been received, as the raw duration from the event.
     */
    @Override
    public void onEvtNoStreamDuration(TsdkOnEvtNoStreamDuration notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtNoStreamDuration notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtNoStreamDuration:" + notify.param.toString());
        tsdkNotify.onEvtNoStreamDuration(notify.param.duration);
    }

    /**
     * Forwards the decode info object unchanged.
     */
    @Override
    public void onEvtDecodeSuccess(TsdkOnEvtDecodeSuccess notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtDecodeSuccess obj is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtDecodeSuccess:" + notify.param.toString());
        tsdkNotify.onEvtDecodeSuccess(notify.param.decodeinfo);
    }

    /**
     * Forwards the booking outcome as a TsdkCommonResult together with the booked conference's
     * base info.
     */
    @Override
    public void onEvtBookConfResult(TsdkOnEvtBookConfResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtBookConfResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtBookConfResult:" + notify.param.toString());
        TsdkCommonResult commRet = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        tsdkNotify.onEvtBookConfResult(commRet, notify.param.confBaseInfo);
    }

    /**
     * Forwards the query outcome and the conference list unchanged.
     */
    @Override
    public void onEvtQueryConfListResult(TsdkOnEvtQueryConfListResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtQueryConfListResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtQueryConfListResult:" + notify.param.toString());
        TsdkCommonResult commRet = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        tsdkNotify.onEvtQueryConfListResult(commRet, notify.param.confInfoList);
    }

    /**
     * Forwards the outcome and the token info carried by the VMR list event; the result is logged
     * separately before forwarding.
     */
    @Override
    public void onEvtGetVmrListResult(TsdkOnEvtGetVmrListResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtGetVmrListResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtGetVmrListResult:" + notify.param.toString());
        TsdkCommonResult commRet = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtGetVmrListResult:" + commRet.toString());
        tsdkNotify.onEvtGetVmrListResult(commRet, notify.param.tokenInfo);
    }

    /**
     * A join counts as successful only when the result is 0 and the info is present. For example,
     * result 0 with null info takes the failure branch and removes any conference registered under
     * the handle.
     */
    @Override
    public void onEvtJoinConfResult(TsdkOnEvtJoinConfResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtJoinConfResult notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtJoinConfResult:" + notify.param.toString());

        if (notify.param.result == 0 && notify.param.info != null) {
            // On success the conference is found or created, with its call, by
            // getConferenceByResult; the environment type is then set from the info every time,
            // even for a conference that already existed.
            TsdkConference conference = getConferenceByResult(notify);
            conference.setConfEnvType(TsdkConfEnvType.enumOf(notify.param.info.getConfEnvType()));
            TsdkCommonResult commRet = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
            TsdkLogUtil.iLog(TAG, "onEvtJoinConfResult:" + commRet.toString());
            tsdkNotify.onEvtJoinConfResult(conference, commRet, notify.param.info);
        } else {
            // Failure path: a known conference is removed from the manager, so a failed join
            // leaves no entry behind. An unknown handle gets a throwaway conference holding just
            // the handle, so the listener still receives a non-null conference, while the info it
            // receives may be null.
            TsdkConference temp = TsdkManager.getInstance().getConferenceManager()
                    .getConferenceByConfHandle(notify.param.handle);
            if (temp != null) {
                TsdkManager.getInstance().getConferenceManager().removeConferenceFromMap(temp);
            } else {
                temp = new TsdkConference();
                temp.setHandle(notify.param.handle);
            }
            TsdkCommonResult tsdkRet = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
            TsdkLogUtil.iLog(TAG, "onEvtJoinConfResult:" + tsdkRet.toString());
            tsdkNotify.onEvtJoinConfResult(temp, tsdkRet, notify.param.info);
        }
    }

    /**
     * Returns the conference registered under the event's handle or builds and registers one. A
     * new conference takes its media type and HD flag from the join info, and is linked to the
     * call whose id the info carries when that id is not 0.
     */
    private TsdkConference getConferenceByResult(TsdkOnEvtJoinConfResult notify) {
        TsdkConference conference = TsdkManager.getInstance().getConferenceManager()
                .getConferenceByConfHandle(notify.param.handle);

        if (conference == null) {
            conference = new TsdkConference();
            conference.setHandle(notify.param.handle);
            conference.setConfMediaType(TsdkConfMediaType.enumOf(notify.param.info.getConfMediaType()));
            conference.setHdConf((notify.param.info.getIsHdConf() != 0));

            // Call id 0 means no call is linked: the conference is registered by itself and its
            // call is never set here.
            if (notify.param.info.getCallId() == 0) {
                TsdkManager.getInstance().getConferenceManager().putConferenceMap(conference);
            } else {
                TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
                TsdkCall call = callManager.getCallByCallId(notify.param.info.getCallId());
                if (call == null) {
                    TsdkCallInfo callInfo = new TsdkCallInfo();
                    callInfo.setCallId(notify.param.info.getCallId());

                    // Only the VIDEO and VIDEO_DATA media types mark the call as a video call;
                    // every other media type, audio for instance, stores 0.
                    if ((TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO == conference.getConfMediaType())
                            || (TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO_DATA == conference.getConfMediaType())) {
                        callInfo.setIsVideoCall(1);
                    } else {
                        callInfo.setIsVideoCall(0);
                    }
                    // A call created for a joined conference is marked as caller and focus, in the
                    // LIVE state, and is registered before the conference so both registries agree
                    // when the listener runs.
                    callInfo.setIsCaller(1);
                    callInfo.setIsFocus(1);
                    callInfo.setCallState(TsdkCallState.TSDK_E_CALL_STATE_LIVE);
                    call = new TsdkCall(callInfo);

                    TsdkManager.getInstance().getCallManager().putCallMap(call);
                    conference.setCall(call);
                    TsdkManager.getInstance().getConferenceManager().putConferenceMap(conference);
                } else {
                    // An existing call gets the same video, caller, focus and LIVE values written
                    // straight into its current info object, then is linked to the new conference.
                    TsdkCallInfo callInfo = call.getCallInfo();
                    if ((TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO == conference.getConfMediaType())
                            || (TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO_DATA == conference.getConfMediaType())) {
                        callInfo.setIsVideoCall(1);
                    } else {
                        callInfo.setIsVideoCall(0);
                    }
                    callInfo.setIsCaller(1);
                    callInfo.setIsFocus(1);
                    callInfo.setCallState(TsdkCallState.TSDK_E_CALL_STATE_LIVE);
                    conference.setCall(call);
                    TsdkManager.getInstance().getConferenceManager().putConferenceMap(conference);
                }
            }
        }
        return conference;
    }

    /**
     * Forwards the conference-control result; the conference is null when the handle is unknown in
     * the conference manager.
     */
    @Override
    public void onEvtConfctrlOperationResult(TsdkOnEvtConfctrlOperationResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtConfctrlOperationResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtConfctrlOperationResult:" + notify.param.toString());
        TsdkConference conference = TsdkManager.getInstance().getConferenceManager()
                .getConferenceByConfHandle(notify.param.handle);
        tsdkNotify.onEvtConfctrlOperationResult(conference, notify.param.resultInfo);
    }

    /**
     * Applies a conference status update to the registered conference and then tells the listener.
     */
    @Override
    public void onEvtInfoAndStatusUpdate(TsdkOnEvtInfoAndStatusUpdate notify) {
        // The entry line is logged before the null checks, so every delivery leaves a trace even
        // when it is dropped.
        TsdkLogUtil.iLog(TAG, "onEvtInfoAndStatusUpdate");

        if ((notify == null) || (notify.param == null)) {
            TsdkLogUtil.eLog(TAG, "onEvtInfoAndStatusUpdate notify or notify.param is null");
            return;
        }

        TsdkConference conference = TsdkManager.getInstance().getConferenceManager()
                .getConferenceByConfHandle(notify.param.handle);
        // An unknown handle is only logged; the listener is not told about the update.
        if (conference == null) {
            TsdkLogUtil.eLog(TAG, "onEvtInfoAndStatusUpdate get conference is null");
        } else {
            // The conference's stored status is updated before the listener runs, so the listener
            // reads the new status from the conference.
            conference.updateConferenceInfo(notify.param.confStatus);

            TsdkLogUtil.iLog(TAG, "onEvtInfoAndStatusUpdate notify");
            tsdkNotify.onEvtInfoAndStatusUpdate(conference);
        }

        // The full update is logged only when a status is present and the attendee count is at
        // most 400; for example 400 attendees gives a full dump and 401 gives none.
        if (notify.param.confStatus != null && (notify.param.confStatus.getAttendeeNum() <= ATTENDEE_NUM_MAX)) {
            TsdkLogUtil.iLog(TAG, "onEvtInfoAndStatusUpdate: " + notify.param.toString());
        }
    }

    /**
     * Forwards the current speakers with the conference found by handle, which may be null, and
     * logs nothing about the event content.
     */
    @Override
    public void onEvtSpeakerInd(TsdkOnEvtSpeakerInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtSpeakerInd notify is null");
            return;
        }

        TsdkConference conference = TsdkManager.getInstance().getConferenceManager()
                .getConferenceByConfHandle(notify.param.handle);
        tsdkNotify.onEvtSpeakerInd(conference, notify.param.confSpeakers);
    }

    /**
     * Forwards a failed conference-right request as a TsdkCommonResult; the conference is null for
     * an unknown handle.
     */
    @Override
    public void onEvtRequestConfRightFailed(TsdkOnEvtRequestConfRightFailed notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtRequestConfRightFailed notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtRequestConfRightFailed_notify:" + notify.param.toString());
        TsdkConference conference = TsdkManager.getInstance().getConferenceManager()
                .getConferenceByConfHandle(notify.param.handle);

        TsdkCommonResult tsdkRet = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtRequestConfRightFailed_result:" + tsdkRet.toString());
        tsdkNotify.onEvtRequestConfRightFailed(conference, tsdkRet);
    }

    /**
     * An incoming conference invite always builds a fresh TsdkConference from the incoming info,
     * keyed by the event's handle, and fills in id, media type, HD flag, subject and group URI.
     */
    @Override
    public void onEvtConfIncomingInd(TsdkOnEvtConfIncomingInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtConfIncomingInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtConfIncomingInd_notify:" + notify.param.toString());
        TsdkConference conference = new TsdkConference();
        conference.setHandle(notify.param.handle);
        conference.setConfId(notify.param.confIncomingInfo.getConfId());
        conference.setConfMediaType(TsdkConfMediaType.enumOf(notify.param.confIncomingInfo.getConfMediaType()));
        conference.setHdConf((notify.param.confIncomingInfo.getIsHdConf() != 0));
        conference.setSubject(notify.param.confIncomingInfo.getSubject());
        conference.setGroupUri(notify.param.confIncomingInfo.getGroupUri());

        // Reuses an existing call with the event's call id. Otherwise it creates an incoming one
        // with the caller's number as peer, video flag from the media type, isCaller 0, focus 1
        // and the IN state, and registers it.
        TsdkCallManager callManager = TsdkManager.getInstance().getCallManager();
        TsdkCall call = callManager.getCallByCallId(notify.param.callId);
        if (call == null) {
            TsdkCallInfo callInfo = new TsdkCallInfo();
            callInfo.setCallId(notify.param.callId);
            callInfo.setPeerNumber(notify.param.confIncomingInfo.getNumber());

            if ((TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO == conference.getConfMediaType())
                    || (TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO_DATA == conference.getConfMediaType())) {
                callInfo.setIsVideoCall(1);
            } else {
                callInfo.setIsVideoCall(0);
            }

            callInfo.setIsCaller(0);
            callInfo.setIsFocus(1);
            callInfo.setCallState(TsdkCallState.TSDK_E_CALL_STATE_IN);
            call = new TsdkCall(callInfo);

            TsdkManager.getInstance().getCallManager().putCallMap(call);
        }
        // The call is linked and the conference registered before the listener runs, so lookups by
        // handle or call id succeed inside the callback.
        conference.setCall(call);
        TsdkManager.getInstance().getConferenceManager().putConferenceMap(conference);
        tsdkNotify.onEvtConfIncomingInd(conference);
    }

    /**
     * Base conference info is forwarded as the whole event object.
     */
    @Override
    public void onEvtConfBaseInfoInd(TsdkOnEvtConfBaseInfoInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtConfBaseInfoInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtConfBaseInfoInd_notify:" + notify.param.toString());
        tsdkNotify.onEvtConfBaseInfoInd(notify);
    }

    /**
     * Forwards the search outcome together with the whole parameter block of the event.
     */
    @Override
    public void onEvtSearchLdapContactsResult(TsdkOnEvtSearchLdapContactsResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "TsdkOnEvtSearchLdapContactsResult obj is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtSearchLdapContactsResult_notify:" + notify.param.toString());
        TsdkCommonResult tsdkCommRetult = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtSearchLdapContactsResult_result:" + tsdkCommRetult.toString());
        tsdkNotify.onEvtSearchLdapContactsResult(tsdkCommRetult, notify.param);
    }

    /**
     * Forwards only the outcome of starting the directory service, built from result code and
     * reason text.
     */
    @Override
    public void onEvtLdapStartServiceResult(TsdkOnEvtLdapStartServiceResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtLdapStartServiceResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtLdapStartServiceResult_notify:" + notify.param.toString());
        TsdkCommonResult tsdkCommRetult = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtLdapStartServiceResult_result:" + tsdkCommRetult.toString());
        tsdkNotify.onEvtLdapStartServiceResult(tsdkCommRetult);
    }

    /**
     * Besides the null event, an event with no watch info is dropped too, and its conference
     * handle is logged to identify which conference it was.
     */
    @Override
    public void onEvtSvcWatchInd(TsdkOnEvtSvcWatchInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtSvcWatchInd notify is null");
            return;
        }

        if (notify.param.svcWatchInfo == null) {
            TsdkLogUtil.eLog(TAG, "svcWatchInfo is null , handle" + notify.param.handle);
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtSvcWatchInd_notify:" + notify.param.toString());
        tsdkNotify.onEvtSvcWatchInd(notify.param.handle, notify.param.svcWatchInfo);
    }

    /**
     * Here the result comes from the event's getNotify and getDescription values instead of param
     * fields, and the whole event is forwarded next to it.
     */
    @Override
    public void onEvtReferNotify(TsdkonEvtReferNotify notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtReferNotify notify is null");
            return;
        }

        TsdkCommonResult tsdkCommRetult = new TsdkCommonResult(notify.getNotify(), notify.getDescription());
        TsdkLogUtil.iLog(TAG, "onEvtReferNotify_notify:" + notify.param.toString());
        tsdkNotify.onEvtReferNotify(tsdkCommRetult, notify);
    }

    /**
     * Same pattern as onEvtReferNotify: result from getNotify and getDescription, whole event
     * forwarded.
     */
    @Override
    public void onEvtAuditDir(TsdkonEvtAuditDir notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtAuditDir notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAuditDir_notify:" + notify.param.toString());
        TsdkCommonResult tsdkCommRetult = new TsdkCommonResult(notify.getNotify(), notify.getDescription());

        TsdkLogUtil.iLog(TAG, "onEvtAuditDir_result:" + tsdkCommRetult.toString());
        tsdkNotify.onEvtAuditDir(tsdkCommRetult, notify);
    }

    /**
     * Builds the result from getNotify and getDescription and forwards it with the full event.
     */
    @Override
    public void onEvtAuthTypeNotify(TsdkOnEvtAuthType notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtAuthTypeNotify notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAuthTypeNotify_notify:" + notify.param.toString());
        TsdkCommonResult tsdkCommRetult = new TsdkCommonResult(notify.getNotify(), notify.getDescription());

        TsdkLogUtil.iLog(TAG, "onEvtAuthTypeNotify_result:" + tsdkCommRetult.toString());
        tsdkNotify.onEvtAuthTypeNotify(tsdkCommRetult, notify);
    }

    /**
     * Builds the result from getNotify and getDescription and forwards it with the full event.
     */
    @Override
    public void onEvtRequestAuditSiteSwitchResult(TsdkOnEvtRequestAuditSiteSwitchResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtRequestAuditSiteSwitchResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtRequestAuditSiteSwitchResult_notify:" + notify.param.toString());
        TsdkCommonResult tsdkCommRetult = new TsdkCommonResult(notify.getNotify(), notify.getDescription());

        TsdkLogUtil.iLog(TAG, "onEvtRequestAuditSiteSwitchResult_result:" + tsdkCommRetult.toString());
        tsdkNotify.onEvtRequestAuditSiteSwitchResult(tsdkCommRetult, notify);
    }

    /**
     * Forwards the outcome and the time zone list as received.
     */
    @Override
    public void onEvtTimeZoneListResult(TsdkOnEvtTimeZoneResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtTimeZoneListResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtTimeZoneListResult_notify:" + notify.param.toString());
        TsdkCommonResult tsdkCommRetult = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);

        TsdkLogUtil.iLog(TAG, "onEvtTimeZoneListResult_result:" + tsdkCommRetult.toString());
        tsdkNotify.onEvtTimeZoneListResult(tsdkCommRetult, notify.param.timeZoneInfoList);
    }

    /**
     * Forwards the check-in outcome together with the whole event object.
     */
    @Override
    public void onEvtCheckInResult(TsdkOnEvtCheckInResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCheckInResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCheckInResult_notify:" + notify.param.toString());
        TsdkCommonResult tsdkCommonResult = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);

        tsdkNotify.onEvtCheckInResult(tsdkCommonResult, notify);
    }

    /**
     * Forwards the cancellation outcome together with the whole event object.
     */
    @Override
    public void onEvtCancelConfResult(TsdkOnEvtCancelConfResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCancelConfResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCancelConfResult_notify:" + notify.param.toString());
        TsdkCommonResult tsdkCommonResult = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);

        tsdkNotify.onEvtCancelConfResult(tsdkCommonResult, notify);
    }

    /**
     * Forwards the log upload outcome together with the whole event object.
     */
    @Override
    public void onEvtLogUploadResult(TsdkOnEvtLogUploadResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtLogUploadResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtLogUploadResult_notify:" + notify.param.toString());
        TsdkCommonResult commonResult = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        tsdkNotify.onEvtLogUploadResult(commonResult, notify);
    }

    /**
     * Forwards the outcome and the terminal info from the event.
     */
    @Override
    public void onEvtGetSTerminalInfoResult(TsdkOnEvtGetSTerminalInfoResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtGetSTerminalInfoResult obj is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtGetSTerminalInfoResult_notify:" + notify.param.toString());
        TsdkCommonResult commonResult = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        tsdkNotify.onEvtGetSTerminalInfoResult(commonResult, notify.param.softTerminalInfo);
    }

    /**
     * Forwards the outcome and the download path from the event.
     */
    @Override
    public void onEvtGetSoftTerminalDownloadPathResult(TsdkOnEvtGetSoftTerminalDownloadPathResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtGetSoftTerminalDownloadPathResult obj is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtGetSoftTerminalDownloadPathResult_notify:" + notify.param.toString());
        TsdkCommonResult commonResult = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        tsdkNotify.onEvtGetSoftTerminalDownloadPathResult(commonResult, notify.param.downloadPath);
    }

    /**
     * Certificate events pass only the parameter block on, with no result wrapping.
     */
    @Override
    public void onEvtGetCertVersionInfoResult(TsdkOnEvtCertVersionResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtGetCertVersionInfoResult obj is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtGetCertVersionInfoResult_notify:" + notify.param.toString());
        tsdkNotify.onEvtGetCertVersionInfoResult(notify.param);
    }


    /**
     * Forwards the certificate update parameters unchanged.
     */
    @Override
    public void onEvtUpdateCertInfoResult(TsdkOnEvtCertUpdateResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtUpdateCertInfoResult obj is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtUpdateCertInfoResult_notify:" + notify.param.toString());
        tsdkNotify.onEvtUpdateCertInfoResult(notify.param);
    }


    /**
     * Forwards the certificate verification failure parameters unchanged.
     */
    @Override
    public void onEvtCertVerifyFailedResult(TsdkOnEvtCertVerifyFailedResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCertVerifyFailedResult obj is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCertVerifyFailedResult_notify:" + notify.param.toString());
        tsdkNotify.onEvtCertVerifyFailedResult(notify.param);
    }


    /**
     * Forwards the whole user-info event, not just its parameters.
     */
    @Override
    public void onEvtGetUserInfoResult(TsdkOnEvtLoginGetUserInfoResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtGetUserInfoResult obj is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtGetUserInfoResult_notify:" + notify.param.toString());
        tsdkNotify.onEvtGetUserInfoResult(notify);
    }


    /**
     * Forwards the login status parameters unchanged.
     */
    @Override
    public void onEvtLoginStatus(TsdkOnEvtLoginStatus notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtLoginStatus notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtLoginStatus_notify:" + notify.param.toString());
        tsdkNotify.onEvtLoginStatus(notify.param);
    }


    /**
     * Forwards the service device info parameters unchanged.
     */
    @Override
    public void onEvtServiceDeviceInfo(TsdkOnEvtServiceDeviceInfo notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtServiceDeviceInfo notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtServiceDeviceInfo:" + notify.param.toString());
        tsdkNotify.onEvtServiceDeviceInfo(notify.param);
    }

    /**
     * Audio network quality is forwarded as the whole object it arrived in.
     */
    @Override
    public void onEvtAudioNetQualityResult(TsdkAudioNetQuality notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtAudioNetQualityResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAudioNetQualityResult_notify:" + notify.param.toString());
        tsdkNotify.onEvtAudioNetQualityResult(notify);
    }

    /**
     * Video network quality is forwarded as the whole object it arrived in.
     */
    @Override
    public void onEvtVideoNetQualityResult(TsdkVideoNetQuality notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtVideoNetQualityResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtVideoNetQualityResult_notify:" + notify.param.toString());
        tsdkNotify.onEvtVideoNetQualityResult(notify);
    }

    /**
     * Passes only the watch policy value from the event.
     */
    @Override
    public void onEvtSvcWatchPolicyInd(TsdkOnEvtSvcWatchPolicyInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtSvcWatchPolicyInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtSvcWatchPolicyInd_notify:" + notify.param.toString());
        tsdkNotify.onEvtSvcWatchPolicyInd(notify.param.policy);
    }

    /**
     * Forwards the VMR update outcome as a TsdkCommonResult, logging it first.
     */
    @Override
    public void onEvtUpdateVmrInfoResult(TsdkOnEvtUpdateVmrInfoResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtUpdateVmrInfoResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtUpdateVmrInfoResult_notify:" + notify.param.toString());
        TsdkCommonResult commRet = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtUpdateVmrInfoResult_result:" + commRet.toString());
        tsdkNotify.onEvtUpdateVmrInfoResult(commRet);
    }

    /**
     * The switch value becomes a boolean: only 1 means on, so 0 or any other value, such as 2, is
     * passed as false.
     */
    @Override
    public void onEvtHowlAutoMute(TsdkHowlMuteInfo notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtHowlAutoMute notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtHowlAutoMute_notify:" + notify.getParam().toString());
        tsdkNotify.onEvtHowlAutoMute(notify.getParam().getHowlAutoMuteSwitch() == 1);
    }


    /**
     * Forwards the bandwidth parameters as returned by getParam.
     */
    @Override
    public void onEvtRealBandwidthChanged(TsdkOnEvtRealTimeBandWidth notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtRealBandwidthChanged notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtRealBandwidthChanged_notify:" + notify.getParam().toString());
        tsdkNotify.onEvtRealBandwidthChanged(notify.getParam());
    }

    /**
     * Forwards the video switch parameters as returned by getParam.
     */
    @Override
    public void onEvtVideoSwitchNotify(TsdkOnEvtVideoSwitchNotify notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtVideoSwitchNotify notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtVideoSwitchNotify_notify:" + notify.getParam().toString());
        tsdkNotify.onEvtVideoSwitchNotify(notify.getParam());
    }

    /**
     * Moves a call from its previous id to a new id while keeping the same TsdkCall object, then
     * tells the listener.
     */
    @Override
    public void onEvtDeviceStateNotify(TsdkOnEvtDeviceStateNotify notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtDeviceStateNotify notify is null");
            return;
        }
        TsdkOnEvtDeviceStateNotify.Param param = notify.getParam();
        // A null parameter block returns silently, with no log line and no listener call.
        if (param == null) {
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtDeviceStateNotify_notify:" + param.toString());
        // 获取源callid
        int preCallId = param.getPreCallId();
        // The call is taken out while it still carries the previous id and is put back only after
        // its id is changed, so later getCallByCallId with the new id reaches the same object.
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(preCallId);
        // 拿到源call将其从队列中移除
        if (call != null) {
            TsdkManager.getInstance().getCallManager().removeCallFromMap(call);
        } else {
            // An unknown previous id ends the handler here; the listener is not told about the
            // change.
            TsdkLogUtil.iLog(TAG, "onEvtDeviceStateNotify call is not exit!");
            return;
        }
        // 将新的callid使用源call放入队列
        TsdkCallInfo callInfo = call.getCallInfo();
        // The call is already out of the manager at this point, so when its info is null it is not
        // put back and the listener is not told, and that call is no longer tracked.
        if (callInfo != null) {
            callInfo.setCallId(param.getCallId());
            TsdkManager.getInstance().getCallManager().putCallMap(call);
            tsdkNotify.onEvtDeviceStateNotify(param);
        } else {
            TsdkLogUtil.iLog(TAG, "onEvtDeviceStateNotify callInfo is null!");
        }
    }

    /**
     * Forwards the acceleration capability parameters unchanged.
     */
    @Override
    public void onEvtAccelerationCapability(TsdkOnEvtAccelerationCapability notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtAccelerationCapability notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAccelerationCapability_notify:" + notify.param.toString());
        tsdkNotify.onEvtAccelerationCapability(notify.param);
    }

    /**
     * Passes on only the attendee who raised a hand.
     */
    @Override
    public void onEvtHandUpInd(TsdkOnEvtHandUpInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtHandUpInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtHandUpInd_notify:" + notify.param.toString());
        tsdkNotify.onEvtHandUpInd(notify.param.handUpAttendee);
    }

    /**
     * Passes on only the attendee info of the new auxiliary share owner.
     */
    @Override
    public void onEvtUpdateAuxShareOwnerInd(TsdkOnEvtAuxTokenOwnerInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtUpdateAuxShareOwnerInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtUpdateAuxShareOwnerInd_notify:" + notify.param.toString());
        tsdkNotify.onEvtUpdateAuxShareOwnerInd(notify.param.attendeeInfo);
    }

    /**
     * Forwards the broadcast parameters unchanged.
     */
    @Override
    public void onEvtBroadcastInd(TsdkOnEvtBroadcastInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtBroadcastInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtBroadcastInd_notify:" + notify.param.toString());
        tsdkNotify.onEvtBroadcastInd(notify.param);
    }

    /**
     * Passes on the attendee info read through getAttendeeInfo.
     */
    @Override
    public void onEvtAvcWatchingAttendeeInd(TsdkOnEvtAvcWatchingAttendeeInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtAvcWatchingAttendeeInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAvcWatchingAttendeeInd_notify:" + notify.param.toString());
        tsdkNotify.onEvtAvcWatchingAttendeeInd(notify.param.getAttendeeInfo());
    }

    /**
     * Forwards the result of checking whether a conference password exists, as the raw parameters.
     */
    @Override
    public void onEvtCheckConfPwdExistedResult(TsdkOnEvtChcekConfpwdExistedResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtCheckConfPwdExistedResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCheckConfPwdExistedResult_notify:" + notify.param.toString());
        tsdkNotify.onEvtCheckConfPwdExistedResult(notify.param);
    }

    /**
     * Forwards the password verification parameters unchanged.
     */
    @Override
    public void onEvtVerifyConfPwdResult(TsdkOnEvtVerifyConfPwdResult notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtVerifyConfPwdResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtVerifyConfPwdResult_notify:" + notify.param.toString());
        tsdkNotify.onEvtVerifyConfPwdResult(notify.param);
    }

    /**
     * Forwards the conference lock parameters unchanged.
     */
    @Override
    public void onEvtLockConfInd(TsdkOnEvtLockConfInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtLockConfInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtLockConfInd_notify:" + notify.param.toString());
        tsdkNotify.onEvtLockConfInd(notify.param);
    }

    /**
     * Forwards the subtitle capability parameters unchanged.
     */
    @Override
    public void onEvtSubtitleCapabilityInd(TsdkOnEvtSubtitleCapabilityInd notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtSubtitleCapabilityInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtSubtitleCapabilityInd_notify:" + notify.param.toString());
        tsdkNotify.onEvtSubtitleCapabilityInd(notify.param);
    }

    /**
     * Forwards the subtitle content parameters unchanged; like most handlers here, it does not
     * touch the call or conference registries.
     */
    @Override
    public void onEvtSubtitleContentInfo(TsdkOnEvtSubtitleContentInfo notify) {
        if (notify == null) {
            TsdkLogUtil.eLog(TAG, "onEvtSubtitleContentInfo notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtSubtitleContentInfo_notify:" + notify.param.toString());
        tsdkNotify.onEvtSubtitleContentInfo(notify.param);
    }

}

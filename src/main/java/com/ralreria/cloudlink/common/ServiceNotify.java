/*
 * Receives the conferencing SDK's event callbacks through one shared ServiceNotify instance and
 * hands each event to the app's own managers. Login and account events go to LoginMgr, call events
 * to CallMgr, and conference events to MeetingMgr or MeetingController. A few results go straight
 * to SDKCallBack, CloudLinkData or HWConfigUtils. Most callbacks log the event and then delegate;
 * several only log. The class keeps just two fields of its own: the last uplink quality levels for
 * audio and video. onEvtCallConnected resets them, and the two quality callbacks use them to
 * decide when to show a weak-network toast.
 */
package com.ralreria.cloudlink.common;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.ecterminalsdk.base.TsdkAttendee;
import com.huawei.ecterminalsdk.base.TsdkAudioNetQuality;
import com.huawei.ecterminalsdk.base.TsdkAuxTokenOwnerInd;
import com.huawei.ecterminalsdk.base.TsdkConfBaseInfo;
import com.huawei.ecterminalsdk.base.TsdkConfListInfo;
import com.huawei.ecterminalsdk.base.TsdkConfOperationResult;
import com.huawei.ecterminalsdk.base.TsdkConfParam;
import com.huawei.ecterminalsdk.base.TsdkConfSpeakerInfo;
import com.huawei.ecterminalsdk.base.TsdkDecodeInfo;
import com.huawei.ecterminalsdk.base.TsdkFailedInfo;
import com.huawei.ecterminalsdk.base.TsdkForceLogoutInfo;
import com.huawei.ecterminalsdk.base.TsdkJoinConfIndInfo;
import com.huawei.ecterminalsdk.base.TsdkLoginFailedInfo;
import com.huawei.ecterminalsdk.base.TsdkLoginSuccessInfo;
import com.huawei.ecterminalsdk.base.TsdkLogoutSuccessInfo;
import com.huawei.ecterminalsdk.base.TsdkNotifyHandUpAttendee;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAccelerationCapability;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuthType;
import com.huawei.ecterminalsdk.base.TsdkOnEvtBroadcastInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCancelConfResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCertUpdateResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCertVerifyFailedResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCertVersionResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtChcekConfpwdExistedResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCheckInResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtConfBaseInfoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtDeviceStateNotify;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLockConfInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLogUploadResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginGetUserInfoResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginStatus;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRealTimeBandWidth;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRequestAuditSiteSwitchResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSearchLdapContactsResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtServiceDeviceInfo;
import com.huawei.ecterminalsdk.base.TsdkOnEvtStatisticLocalQos;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSubtitleCapabilityInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSubtitleContentInfo;
import com.huawei.ecterminalsdk.base.TsdkOnEvtVerifyConfPwdResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtVideoSwitchNotify;
import com.huawei.ecterminalsdk.base.TsdkServiceAccountType;
import com.huawei.ecterminalsdk.base.TsdkSessionCodec;
import com.huawei.ecterminalsdk.base.TsdkSessionModified;
import com.huawei.ecterminalsdk.base.TsdkSoftTerminalInfo;
import com.huawei.ecterminalsdk.base.TsdkSvcWatchInfo;
import com.huawei.ecterminalsdk.base.TsdkTimeZoneInfoList;
import com.huawei.ecterminalsdk.base.TsdkVideoNetQuality;
import com.huawei.ecterminalsdk.base.TsdkVideoOrientation;
import com.huawei.ecterminalsdk.base.TsdkVideoViewRefresh;
import com.huawei.ecterminalsdk.base.TsdkVideoViewType;
import com.huawei.ecterminalsdk.base.TsdkVmrInfo;
import com.huawei.ecterminalsdk.base.TsdkVoipAccountInfo;
import com.huawei.ecterminalsdk.base.TsdkonEvtAuditDir;
import com.huawei.ecterminalsdk.base.TsdkonEvtReferNotify;
import com.huawei.ecterminalsdk.models.TsdkCommonResult;
import com.huawei.ecterminalsdk.models.TsdkNotify;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.conference.TsdkConference;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.manager.login.LoginMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.utils.EventUtils;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.commonlib.utils.string.StringUtils;

/**
 * Besides the two quality levels, any other state these events change lives in the managers and
 * utilities it calls.
 */
public class ServiceNotify implements TsdkNotify
{
    private static final String TAG = ServiceNotify.class.getSimpleName();
    
    /**
     * volatile is needed for the double-checked locking in getInstance. Without it, another thread
     * could see a non-null reference to an object whose construction it cannot yet see as
     * finished.
     */
    private static volatile ServiceNotify instance = null;
    
    /**
     * Last uplink level from an audio quality report. The value -1 means no report has arrived
     * since the last connected call, and it keeps the first report of a call from showing a toast.
     */
    private int audioNetQuality = -1;
    
    /**
     * Video counterpart of audioNetQuality, with the same -1 meaning. It is tracked separately, so
     * audio and video reports never overwrite each other's baseline.
     */
    private int videoNetQuality = -1;
    
    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private ServiceNotify()
    {
    }
    
    /**
     * Returns the lazily created shared instance. The lock is taken only while no instance exists,
     * so calls made after creation never synchronize.
     */
    public static ServiceNotify getInstance()
    {
        if (instance == null)
        {
            synchronized (ServiceNotify.class)
            {
                // Second check under the lock. Two threads can both pass the outer check; only the
                // first to enter creates the object, and the second reuses it.
                if (instance == null)
                {
                    instance = new ServiceNotify();
                }
            }
        }
        return instance;
    }
    
    /**
     * Passes the result code, account type and success info unchanged to LoginMgr.
     */
    @Override
    public void onEvtLoginSuccess(int result, TsdkServiceAccountType tsdkServiceAccountType,
        TsdkLoginSuccessInfo tsdkLoginSuccessInfo)
    {

        // The log line dereferences the success info, so this path expects the SDK to supply a
        // non-null value.
        LogUtil.i(TAG, "onEvtLoginSuccess loginServerType is " + tsdkLoginSuccessInfo.getLoginServerType());
        LoginMgr.getInstance()
            .handleLoginSuccess(result, tsdkServiceAccountType, tsdkLoginSuccessInfo);

    }

    /**
     * Only the failure info reaches LoginMgr. The handle and account type are not used.
     */
    @Override
    public void onEvtLoginFailed(int handle, TsdkServiceAccountType accountType,
        TsdkLoginFailedInfo tsdkLoginFailedInfo)
    {
        LogUtil.i(TAG, "onEvtLoginFailed loginFailedInfo : " + tsdkLoginFailedInfo.toString());
        LoginMgr.getInstance().handleLoginFailed(tsdkLoginFailedInfo);
    }

    @Override
    public void onEvtVoipAccountStatus(int i, TsdkVoipAccountInfo tsdkVoipAccountInfo)
    {
        LogUtil.i(TAG, "onEvtVoipAccountStatus" + LogUtil.encodeForLog(tsdkVoipAccountInfo));
        LoginMgr.getInstance().handleVoipAccountStatus(tsdkVoipAccountInfo);
    }

    /**
     * Logout success first marks the network as available, then lets LoginMgr handle the logout.
     * This clears any offline flag that onEvtLoginStatus set during the session.
     */
    @Override
    public void onEvtLogoutSuccess(int i, TsdkServiceAccountType tsdkServiceAccountType,
        TsdkLogoutSuccessInfo tsdkLogoutSuccessInfo)
    {
        LogUtil.i(TAG, "onEvtLogoutSuccess logoutSuccessInfo " + StringUtils.toJson(tsdkLogoutSuccessInfo));
        MeetingController.getInstance().setHaveNet(true);
        LoginMgr.getInstance().handleLogoutSuccess(tsdkServiceAccountType, tsdkLogoutSuccessInfo);
    }

    /**
     * A failed logout is reported straight to SDKCallBack as the numeric result plus its reason
     * text; LoginMgr is not involved.
     */
    @Override
    public void onEvtLogoutFailed(int i, TsdkCommonResult tsdkCommonResult)
    {
        LogUtil.i(TAG, "onEvtLogoutFailed result " + tsdkCommonResult.toString());
        SDKCallBack.getInstance().logoutFail(tsdkCommonResult.getResult(), tsdkCommonResult.getReasonDescription());
    }

    /**
     * A first-login password-change notice is handed to LoginMgr as a common result.
     */
    @Override
    public void onEvtChangeFirstPasswordNotify(int i, TsdkCommonResult tsdkCommonResult)
    {
        LogUtil.i(TAG, "onEvtChangeFirstPasswordNotify result " + tsdkCommonResult.toString());
        LoginMgr.getInstance().handleLogoutFirstChangePwd(tsdkCommonResult);
    }

    /**
     * The account type is only logged; LoginMgr receives just the force-logout info.
     */
    @Override
    public void onEvtForceLogout(int i, TsdkServiceAccountType tsdkServiceAccountType,
        TsdkForceLogoutInfo tsdkForceLogoutInfo)
    {
        LogUtil.i(TAG, "onEvtForceLogout serviceAccountType " + tsdkServiceAccountType.toString());
        LoginMgr.getInstance().handleForceLogout(tsdkForceLogoutInfo);
    }

    @Override
    public void onEvtGetTempUserResult(int i, TsdkCommonResult tsdkCommonResult)
    {
        LogUtil.i(TAG, "onEvtGetTempUserResult result " + tsdkCommonResult.toString());
        MeetingMgr.getInstance().handleGetTempUserResult(tsdkCommonResult);
    }

    @Override
    public void onEvtGetConfParamInd(int i, TsdkConfParam tsdkConfParam)
    {
        LogUtil.i(TAG, "onEvtGetConfParamInd confParam " + tsdkConfParam.toString());
        MeetingMgr.getInstance().handleGetConfParamInd(tsdkConfParam);
    }

    /**
     * Both arguments arrive, but only the failed info is logged and nothing is forwarded.
     */
    @Override
    public void onEvtPasswordChangedResult(TsdkFailedInfo tsdkFailedInfo, TsdkCommonResult tsdkCommonResult)
    {
        LogUtil.i(TAG, "onEvtPasswordChangedResult failedInfo " + tsdkFailedInfo.toString());

    }

    /**
     * The common result is only logged; CallMgr receives the call object alone.
     */
    @Override
    public void onEvtCallStartResult(TsdkCall tsdkCall, TsdkCommonResult tsdkCommonResult)
    {
        LogUtil.i(TAG, "onEvtCallStartResult result " + tsdkCommonResult.toString());
        CallMgr.getInstance().handleCallStartResult(tsdkCall);
    }

    /**
     * The SDK's hint about whether the incoming call may carry video is passed through unchanged.
     */
    @Override
    public void onEvtCallIncoming(TsdkCall tsdkCall, boolean maybeVideoCall)
    {
        LogUtil.i(TAG, "onEvtCallIncoming maybeVideoCall " + maybeVideoCall);
        CallMgr.getInstance().handleCallIncoming(tsdkCall, maybeVideoCall);
    }

    @Override
    public void onEvtCallOutgoing(TsdkCall tsdkCall)
    {
        LogUtil.i(TAG, "onEvtCallOutgoing");
        CallMgr.getInstance().handleCallOutgoing(tsdkCall);
    }

    /**
     * CallMgr is told that ringback started but is not given the call object.
     */
    @Override
    public void onEvtCallRingback(TsdkCall tsdkCall)
    {
        LogUtil.i(TAG, "onEvtCallRingback");
        CallMgr.getInstance().handleCallRingBack();
    }

    @Override
    public void onEvtCallRtpCreated(TsdkCall tsdkCall)
    {
        LogUtil.i(TAG, "onEvtCallRtpCreated");
        CallMgr.getInstance().handleCallRtpCreated(tsdkCall);
    }

    /**
     * Reached each time a call connects, including when it rejoins a conference.
     */
    @Override
    public void onEvtCallConnected(TsdkCall tsdkCall, int isRejoinConf)
    {
        // Both quality baselines are reset for the new call. The first quality report after
        // connecting then only records a level and cannot trigger the weak-network toast.
        audioNetQuality = -1;
        videoNetQuality = -1;
        LogUtil.i(TAG, "onEvtCallConnected");
        // The SDK gives 1 when the call rejoins a conference.
        CallMgr.getInstance().handleCallConnected(tsdkCall, isRejoinConf == 1);

    }

    @Override
    public void onEvtJoinConfResult(TsdkConference tsdkConference, TsdkCommonResult tsdkCommonResult,
        TsdkJoinConfIndInfo tsdkJoinConfIndInfo)
    {
        LogUtil.i(TAG, "onEvtJoinConfResult result " + tsdkCommonResult.toString());
        MeetingMgr.getInstance().handleJoinConfResult(tsdkConference, tsdkCommonResult, tsdkJoinConfIndInfo);
    }

    /**
     * The log reads the reason code and description from the call info, so getCallInfo must return
     * a value here.
     */
    @Override
    public void onEvtCallEnded(TsdkCall tsdkCall)
    {

        LogUtil.i(TAG,
            "onEvtCallEnded " + tsdkCall.getCallInfo().getReasonCode() + ":" + tsdkCall.getCallInfo()
                .getReasonDescription());
        CallMgr.getInstance().handleCallEnd(tsdkCall);
    }

    @Override
    public void onEvtCallDestroy(TsdkCall tsdkCall)
    {
        LogUtil.i(TAG, "onEvtCallDestroy");
        CallMgr.getInstance().handleCallDestroy(tsdkCall);
    }

    /**
     * The requested video orientation is ignored; only the call is forwarded.
     */
    @Override
    public void onEvtOpenVideoReq(TsdkCall tsdkCall, TsdkVideoOrientation tsdkVideoOrientation)
    {
        LogUtil.i(TAG, "onEvtOpenVideoReq");
        CallMgr.getInstance().handleOpenVideoReq(tsdkCall);
    }

    @Override
    public void onEvtRefuseOpenVideoInd(TsdkCall tsdkCall)
    {
        LogUtil.i(TAG, "onEvtRefuseOpenVideoInd");
        CallMgr.getInstance().handleRefuseOpenVideoInd(tsdkCall);
    }

    @Override
    public void onEvtCloseVideoInd(TsdkCall tsdkCall)
    {
        LogUtil.i(TAG, "onEvtCloseVideoInd");
        CallMgr.getInstance().handleCloseVideoInd(tsdkCall);
    }

    @Override
    public void onEvtOpenVideoInd(TsdkCall tsdkCall)
    {
        LogUtil.i(TAG, "onEvtOpenVideoInd");
        CallMgr.getInstance().handleOpenVideoInd(tsdkCall);
    }

    /**
     * The refresh details go to CallMgr together with the call, so it can tell which view to
     * redraw.
     */
    @Override
    public void onEvtRefreshViewInd(TsdkCall tsdkCall, TsdkVideoViewRefresh tsdkVideoViewRefresh)
    {
        LogUtil.i(TAG, "onEvtRefreshViewInd refreshInfo " + tsdkVideoViewRefresh.toString());
        CallMgr.getInstance().handleRefreshViewInd(tsdkCall, tsdkVideoViewRefresh);
    }

    /**
     * The new audio route number is passed on as is; the call object is not.
     */
    @Override
    public void onEvtCallRouteChange(TsdkCall tsdkCall, int route)
    {
        LogUtil.i(TAG, "onEvtCallRouteChange route " + route);
        CallMgr.getInstance().onEvtCallRouteChange(route);
    }

    /**
     * The finished playback handle is only logged.
     */
    @Override
    public void onEvtPlayMediaEnd(int playResource)
    {
        LogUtil.i(TAG, "onEvtPlayMediaEnd handle " + playResource);
    }

    /**
     * Copies the session's bandwidth, SVC mode and label source into MeetingController, then marks
     * the session as modified.
     */
    @Override
    public void onEvtSessionModified(TsdkCall tsdkCall, TsdkSessionModified sessionModified)
    {
        LogUtil.i(TAG, "onEvtSessionModified sessionModified " + sessionModified.toString());
        // svc type 2 marks an SVC session
        MeetingController.getInstance().setBandWidth(sessionModified.getBandWidth(),
            sessionModified.getSvcType() == 2);
        // Stores the SVC label SSRC reported for this session.
        MeetingController.getInstance().setSvcLabelSrc(sessionModified.getSvcLableSsrc());
        // Set after the bandwidth and label. A reader on this thread that tests the flag therefore
        // finds both values already stored.
        MeetingController.getInstance().setMeetingSessionModified(true);
    }

    /**
     * Codec details are only logged.
     */
    @Override
    public void onEvtSessionCodec(TsdkCall tsdkCall, TsdkSessionCodec tsdkSessionCodec)
    {
        LogUtil.i(TAG, "onEvtSessionCodec sessionCodec " + tsdkSessionCodec.toString());
    }

    /**
     * A failed hang-up is only logged; no manager is told.
     */
    @Override
    public void onEvtEndcallFailed(TsdkCall tsdkCall, TsdkCommonResult result)
    {
        LogUtil.i(TAG, "onEvtEndcallFailed result " + result.toString());
    }

    @Override
    public void onEvtBookConfResult(TsdkCommonResult tsdkCommonResult, TsdkConfBaseInfo tsdkConfBaseInfo)
    {
        LogUtil.i(TAG, "onEvtBookConfResult result " + tsdkCommonResult.toString());
        MeetingMgr.getInstance().handleBookConfResult(tsdkCommonResult, tsdkConfBaseInfo);
    }

    /**
     * The conference list result is only logged; the list itself is not used.
     */
    @Override
    public void onEvtQueryConfListResult(TsdkCommonResult tsdkCommonResult, TsdkConfListInfo tsdkConfListInfo)
    {
        LogUtil.i(TAG, "onEvtQueryConfListResult result " + tsdkCommonResult.toString());
    }

    @Override
    public void onEvtGetVmrListResult(TsdkCommonResult tsdkCommonResult, TsdkVmrInfo vmrInfo)
    {
        LogUtil.i(TAG, "onEvtGetVmrListResult result " + tsdkCommonResult.toString());
        MeetingMgr.getInstance().handleGetVmrListResult(tsdkCommonResult, vmrInfo);
    }

    /**
     * A failed token or auth refresh is handed to LoginMgr with its result.
     */
    @Override
    public void onEvtAuthRefreshFailed(int i, TsdkCommonResult tsdkCommonResult)
    {
        LogUtil.i(TAG, "onEvtAuthRefreshFailed result " + tsdkCommonResult.toString());
        LoginMgr.getInstance().handleAuthRefreshFailed(tsdkCommonResult);
    }

    /**
     * The conference handle and operation result go to MeetingMgr together, so it can match the
     * result to its conference.
     */
    @Override
    public void onEvtConfctrlOperationResult(TsdkConference conference, TsdkConfOperationResult operationResult)
    {
        LogUtil.i(TAG, "onEvtConfctrlOperationResult result " + operationResult.toString());
        MeetingMgr.getInstance().handleConfOperationResult(conference, operationResult);
    }

    @Override
    public void onEvtInfoAndStatusUpdate(TsdkConference conference)
    {
        LogUtil.i(TAG, "onEvtInfoAndStatusUpdate conference " + conference);
        MeetingMgr.getInstance().handleInfoAndStatusUpdate(conference);
    }

    /**
     * Only the speaker info is forwarded; the conference argument is dropped.
     */
    @Override
    public void onEvtSpeakerInd(TsdkConference conference, TsdkConfSpeakerInfo confSpeakerInfo)
    {
        LogUtil.i(TAG, "onEvtSpeakerInd speakerNum " + confSpeakerInfo.getSpeakerNum());
        MeetingMgr.getInstance().handleSpeakerInd(confSpeakerInfo);
    }

    @Override
    public void onEvtRequestConfRightFailed(TsdkConference conference, TsdkCommonResult tsdkCommonResult)
    {
        LogUtil.i(TAG, "onEvtRequestConfRightFailed result " + tsdkCommonResult.toString());
    }

    @Override
    public void onEvtConfIncomingInd(TsdkConference conference)
    {
        LogUtil.i(TAG, "onEvtConfIncomingInd");
        MeetingMgr.getInstance().handleConfIncomingInd(conference);
    }

    @Override
    public void onEvtCertVerifyFailedResult(TsdkOnEvtCertVerifyFailedResult.Param param)
    {
    }

    @Override
    public void onEvtGetCertVersionInfoResult(TsdkOnEvtCertVersionResult.Param param)
    {
    }

    @Override
    public void onEvtUpdateCertInfoResult(TsdkOnEvtCertUpdateResult.Param param)
    {
    }
    
    /**
     * Only the common result is logged; the search results are not read.
     */
    @Override
    public void onEvtSearchLdapContactsResult(TsdkCommonResult commonResult,
        TsdkOnEvtSearchLdapContactsResult.Param param)
    {
        LogUtil.i(TAG, "onEvtSearchLdapContactsResult commonResult " + commonResult.toString());
    }

    @Override
    public void onEvtLdapStartServiceResult(TsdkCommonResult tsdkCommonResult)
    {
        // Logged at debug level, unlike the neighbouring callbacks, which log at info level.
        LogUtil.d(TAG, "onEvtLdapStartServiceResult commonResult " + tsdkCommonResult.toString());
    }

    /**
     * The local QoS statistics are received but not read.
     */
    @Override
    public void onEvtStatisticLocalQos(TsdkOnEvtStatisticLocalQos qos)
    {
        LogUtil.i(TAG, "onEvtStatisticLocalQos");
    }

    @Override
    public void onEvtConfBaseInfoInd(TsdkOnEvtConfBaseInfoInd tsdkOnEvtConfBaseInfoInd)
    {
        LogUtil.i(TAG, "onEvtConfBaseInfoInd");
        MeetingMgr.getInstance().handleConfBaseInfoInd(tsdkOnEvtConfBaseInfoInd);
    }

    /**
     * MeetingMgr receives the handle of the call that started sending auxiliary data.
     */
    @Override
    public void onEvtAuxSending(int handle)
    {
        LogUtil.i(TAG, "onEvtAuxSending");
        MeetingMgr.getInstance().handleAuxSending(handle);
    }

    /**
     * Only logged. The receiving-on state is instead raised from onEvtDecodeSuccess once aux video
     * actually decodes.
     */
    @Override
    public void onEvtAuxDataRecving(int handle)
    {
        LogUtil.i(TAG, "onEvtAuxDataRecving");
    }

    /**
     * Turns the auxiliary-data state off; onEvtDecodeSuccess is the place that turns it back on.
     */
    @Override
    public void onEvtAuxDataStopped(int handle)
    {
        LogUtil.i(TAG, "onEvtAuxDataStopped");
        MeetingMgr.getInstance().handleAuxDataStateChange(false);
    }

    /**
     * The call id is only logged; MeetingMgr receives just the failure code.
     */
    @Override
    public void onEvtAuxShareFailed(int callId, int failCode)
    {
        LogUtil.i(TAG, "onEvtAuxShareFailed  callId" + callId + ",failCode " + failCode);
        MeetingMgr.getInstance().handleAuxShareFailed(failCode);
    }

    /**
     * Only a decode whose media type equals the aux data view's index changes state. For example,
     * a decoded aux stream sets the aux-data state to true, while a decoded main video only
     * produces a log line.
     */
    @Override
    public void onEvtDecodeSuccess(TsdkDecodeInfo decodeInfo)
    {
        int mediaType = decodeInfo.getMediatype();
        int auxViewIndex = TsdkVideoViewType.TSDK_E_VIEW_AUX_DATA_VIEW.getIndex();
        LogUtil.i(TAG, "onEvtDecodeSuccess mediaType " + mediaType);
        if (mediaType == auxViewIndex)
        {
            MeetingMgr.getInstance().handleAuxDataStateChange(true);
        }
    }

    /**
     * The int argument is logged under the label handle; only the watch info is forwarded.
     */
    @Override
    public void onEvtSvcWatchInd(int result, TsdkSvcWatchInfo tsdkSvcWatchInfo)
    {
        LogUtil.i(TAG, "onEvtSvcWatchInd handle " + result);
        MeetingMgr.getInstance().handleSvcWatchInd(tsdkSvcWatchInfo);
    }

    /**
     * The duration without media is passed to MeetingMgr unchanged.
     */
    @Override
    public void onEvtNoStreamDuration(int duration)
    {
        LogUtil.i(TAG, "onEvtNoStreamDuration duration " + duration);
        MeetingMgr.getInstance().handleNoStreamDuration(duration);
    }

    /**
     * Marks the current call as referred whatever the result code is; the refer details are not
     * read.
     */
    @Override
    public void onEvtReferNotify(TsdkCommonResult tsdkCommonResult, TsdkonEvtReferNotify tsdkOnEvtReferNotify)
    {
        LogUtil.i(TAG, "onEvtReferNotify result " + tsdkCommonResult.toString());
        CallMgr.getInstance().setReferCall(true);
    }

    /**
     * Filters audit-direction events by their type. Type 0 always goes through and raises
     * MeetingMgr's flag. Type 1 goes through only once the flag is up, and other types are
     * dropped. For example, the sequence 1, 0, 1 drops the first event, handles the 0 and raises
     * the flag, then handles the second 1. This method never lowers the flag.
     */
    @Override
    public void onEvtAuditDir(TsdkCommonResult tsdkCommonResult, TsdkonEvtAuditDir audioDirection)
    {
        switch (audioDirection.param.directionType)
        {
            case 0:
                // The flag is raised before the handler runs, so the handler already sees it set.
                MeetingMgr.getInstance().setFlag(true);
                MeetingMgr.getInstance().handleAuditDir(tsdkCommonResult, audioDirection);
                break;
            case 1:
                if (MeetingMgr.getInstance().isFlag())
                {
                    MeetingMgr.getInstance().handleAuditDir(tsdkCommonResult, audioDirection);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The reported auth type is stored as an int through HWConfigUtils under the key auth_type,
     * for other code to read later.
     */
    @Override
    public void onEvtAuthTypeNotify(TsdkCommonResult tsdkCommonResult, TsdkOnEvtAuthType tsdkOnEvtAuthType)
    {
        LogUtil.i(TAG, "onEvtAuthTypeNotify notify" + StringUtils.toJson(tsdkOnEvtAuthType));
        HWConfigUtils.putInt("auth_type", tsdkOnEvtAuthType.param.authType);
    }

    /**
     * The site-switch result is only logged.
     */
    @Override
    public void onEvtRequestAuditSiteSwitchResult(TsdkCommonResult tsdkCommonResult,
        TsdkOnEvtRequestAuditSiteSwitchResult tsdkOnEvtRequestAuditSiteSwitchResult)
    {
        LogUtil.i(TAG, "onEvtRequestAuditSiteSwitchResult tsdkCommonResult " + tsdkCommonResult.toString());
    }

    /**
     * The time-zone list is not read; only the result is logged.
     */
    @Override
    public void onEvtTimeZoneListResult(TsdkCommonResult tsdkCommonResult,
        TsdkTimeZoneInfoList tsdkTimeZoneInfoList)
    {
        LogUtil.i(TAG, "onEvtTimeZoneListResult result " + tsdkCommonResult.toString());
    }

    @Override
    public void onEvtCheckInResult(TsdkCommonResult commonResult, TsdkOnEvtCheckInResult checkInResult)
    {
        LogUtil.i(TAG, "onEvtCheckInResult commonResult " + commonResult.toString());
    }

    @Override
    public void onEvtCancelConfResult(TsdkCommonResult commonResult, TsdkOnEvtCancelConfResult cancelResult)
    {
        LogUtil.i(TAG, "onEvtCancelConfResult commonResult " + commonResult.toString());
    }

    /**
     * SDKCallBack is told the outcome only when the upload result object is present. A result code
     * of 0 reports success; any other code reports failure with that code and its reason. If
     * uploadLogResult is null, nothing is reported.
     */
    @Override
    public void onEvtLogUploadResult(TsdkCommonResult commonResult, TsdkOnEvtLogUploadResult uploadLogResult)
    {
        LogUtil.i(TAG, "onEvtLogUploadResult commonResult " + commonResult.toString());
        if (null != uploadLogResult)
        {
            if (commonResult.result == 0)
            {
                SDKCallBack.getInstance().uploadLogSuccess();
            }
            else
            {
                SDKCallBack.getInstance()
                    .uploadLogFail(commonResult.result, commonResult.getReasonDescription());
            }
        }
    }

    /**
     * Uses Android's Log directly rather than LogUtil. The device status number goes to CallMgr as
     * is.
     */
    @Override
    public void onEvtCallDeviceStatusChange(int deviceStatus)
    {
        Log.d(TAG, "onEvtCallDeviceStatusChange route " + deviceStatus);
        CallMgr.getInstance().handleAudioDeviceChanged(deviceStatus);
    }

    /**
     * Terminal info is not read; only the result is logged.
     */
    @Override
    public void onEvtGetSTerminalInfoResult(TsdkCommonResult commonResult, TsdkSoftTerminalInfo softTerminalInfo)
    {
        LogUtil.i(TAG, "onEvtGetSTerminalInfoResult commonResult " + commonResult.toString());
    }

    @Override
    public void onEvtGetSoftTerminalDownloadPathResult(TsdkCommonResult commonResult, String dowmLoadPath)
    {
        // Logs only whether the download path is empty, not the path itself.
        LogUtil.i(TAG, "onEvtGetSoftTerminalDownloadPathResult tsdkCommonResult " + commonResult.toString()
            + TextUtils.isEmpty(dowmLoadPath));
    }

    /**
     * The log reads the nested userInfoParam, so param and its inner param must be present.
     */
    @Override
    public void onEvtGetUserInfoResult(TsdkOnEvtLoginGetUserInfoResult param)
    {
        LogUtil.i(TAG, "onEvtGetUserInfoResult userInfoParam " + param.param.userInfoParam);
        LoginMgr.getInstance().handleGetUserInfoResult(param);
    }

    /**
     * An onlineStatus of 0 marks the network as available; any other value marks it unavailable
     * for MeetingController.
     */
    @Override
    public void onEvtLoginStatus(TsdkOnEvtLoginStatus.Param param)
    {
        LogUtil.i(TAG, "onEvtLoginStatus param " + param.toString());
        MeetingController.getInstance().setHaveNet(param.onlineStatus == 0);
    }

    /**
     * Stores the device's AI-server value through HWConfigUtils under the key _isSupportSubtitle.
     */
    @Override
    public void onEvtServiceDeviceInfo(TsdkOnEvtServiceDeviceInfo.Param param)
    {
        LogUtil.i(TAG, "onEvtServiceDeviceInfo TsdkOnEvtServiceDeviceInfo.param " + param.serviceDeviceInfo.toString());
        HWConfigUtils.putInt("_isSupportSubtitle", param.serviceDeviceInfo.getHasAiServer());
    }

    /**
     * Handles each audio quality report. It broadcasts the downlink level, then decides on a toast
     * from the uplink level, and finally records that uplink level as the new baseline.
     */
    @Override
    public void onEvtAudioNetQualityResult(TsdkAudioNetQuality senior)
    {
        // A report without a body is ignored entirely. It neither broadcasts nor changes the
        // stored baseline.
        if (senior == null || null == senior.param)
        {
            return;
        }
        LogUtil.i(TAG, "onEvtAudioNetQualityResult audioNetQuality.param " + senior.param.toString());
        // Every non-empty report broadcasts the downlink level, whether or not a toast follows.
        EventUtils.send("com.isoftstone.cloundlink.UPDATE_SERVER_NET_LEVEL",
            senior.param.netLevel.getDownNetLevel());
        int audLevel = senior.param.netLevel.getUpNetLevel();
        LogUtil.i(TAG, "onEvtAudioNetQualityResult audLevel: " + audLevel + " ,oldLevel " + audioNetQuality);
        // All three conditions must hold for a toast: the level is at or below 3, it differs from
        // the last one, and a baseline exists. Example after a connect: a report of 2 only stores
        // 2, and a repeated 2 stays silent. A later 3 shows the toast, and a 5 stays silent.
        if (audLevel <= 3 && audLevel != audioNetQuality && audioNetQuality != -1)
        {
            ToastUtils.showSafeToast(R.string.net_work_weak);
        }
        // Updated on every non-empty report, including ones that show no toast, so the next report
        // compares against the latest level.
        audioNetQuality = audLevel;
    }

    /**
     * Same flow as onEvtAudioNetQualityResult, but with its own baseline. The same drop can
     * therefore raise the toast once from audio and once from video.
     */
    @Override
    public void onEvtVideoNetQualityResult(TsdkVideoNetQuality senior)
    {
        if (senior == null || null == senior.param)
        {
            return;
        }
        LogUtil.i(TAG, "onEvtVideoNetQualityResult videoNetQuality.param " + senior.param.toString());
        EventUtils.send("com.isoftstone.cloundlink.UPDATE_SERVER_NET_LEVEL",
            senior.param.netLevel.getDownNetLevel());
        int videoLevel = senior.param.netLevel.getUpNetLevel();
        LogUtil.i(TAG, "onEvtVideoNetQualityResult videoLevel:" + videoLevel + " ,oldLevel " + videoNetQuality);
        // Same three conditions as for audio, applied to the video baseline.
        if (videoLevel <= 3 && videoLevel != videoNetQuality && videoNetQuality != -1)
        {
            ToastUtils.showSafeToast(R.string.net_work_weak);
        }
        videoNetQuality = videoLevel;
    }

    /**
     * The SVC watch policy number is handed to MeetingMgr unchanged.
     */
    @Override
    public void onEvtSvcWatchPolicyInd(int svcWatchInd)
    {
        LogUtil.i(TAG, "onEvtSvcWatchPolicyInd notify " + svcWatchInd);
        MeetingMgr.getInstance().handleSvcWatchPolicyInd(svcWatchInd);
    }

    /**
     * Forwarded to MeetingMgr whatever the result value is; the result code is only logged here.
     */
    @Override
    public void onEvtUpdateVmrInfoResult(TsdkCommonResult commonResult)
    {
        LogUtil.i(TAG, "onEvtUpdateVmrInfoResult result " + commonResult.result);
        MeetingMgr.getInstance().handleUpdateVmrInfoSucceed(commonResult);
    }

    /**
     * Passes on whether howling was auto-muted.
     */
    @Override
    public void onEvtHowlAutoMute(boolean howlIsMuted)
    {
        LogUtil.i(TAG, "onEvtHowlAutoMute howlIsMuted " + howlIsMuted);
        MeetingMgr.getInstance().handleHowlAutoMute(howlIsMuted);
    }

    /**
     * The real-time bandwidth parameters go to MeetingMgr unchanged.
     */
    @Override
    public void onEvtRealBandwidthChanged(TsdkOnEvtRealTimeBandWidth.Param param)
    {
        LogUtil.i(TAG, "onEvtRealBandwidthChanged param " + param);
        MeetingMgr.getInstance().handleBandChanged(param);
    }

    /**
     * Only the message type is logged; nothing is forwarded.
     */
    @Override
    public void onEvtVideoSwitchNotify(TsdkOnEvtVideoSwitchNotify.Param param)
    {
        LogUtil.i(TAG, "onEvtVideoSwitchNotify msgType " + param.getMsgType());
    }

    @Override
    public void onEvtDeviceStateNotify(TsdkOnEvtDeviceStateNotify.Param param)
    {

        LogUtil.i(TAG, "onEvtDeviceStateNotify deviceState " + param.getDeviceState());
        MeetingMgr.getInstance().handleDeviceStateNotify(param);
    }

    /**
     * A supportHdAcc value of exactly 1 enables HD acceleration in CloudLinkData; any other value
     * disables it.
     */
    @Override
    public void onEvtAccelerationCapability(TsdkOnEvtAccelerationCapability.Param param)
    {
        LogUtil.i(TAG, "onEvtAccelerationCapability supportHdAcc " + param.supportHdAcc);
        CloudLinkData.getInstance().setSupportHDACC(param.supportHdAcc  == 1);
    }

    @Override
    public void onEvtHandUpInd(TsdkNotifyHandUpAttendee tsdkNotifyHandUpAttendee)
    {
        LogUtil.i(TAG, "onEvtHandUpInd statusInfo " + tsdkNotifyHandUpAttendee.getStatusInfo());
        MeetingMgr.getInstance().handleHandUpInd(tsdkNotifyHandUpAttendee);
    }

    /**
     * The new aux-share owner is only logged.
     */
    @Override
    public void onEvtUpdateAuxShareOwnerInd(TsdkAuxTokenOwnerInd auxTokenOwnInfo)
    {
        LogUtil.i(TAG, "onEvtUpdateAuxShareOwnerInd statusInfo " + auxTokenOwnInfo.getStatusInfo());
    }

    @Override
    public void onEvtBroadcastInd(TsdkOnEvtBroadcastInd.Param param)
    {
        LogUtil.i(TAG, "onEvtBroadcastInd isBroadcast " + param.getIsBroadcast());
        MeetingMgr.getInstance().handleBroadcastInd(param);
    }

    /**
     * Passes on the attendee now being watched in an AVC conference.
     */
    @Override
    public void onEvtAvcWatchingAttendeeInd(TsdkAttendee attendee)
    {
        LogUtil.i(TAG, "onEvtAvcWatchingAttendeeInd");
        MeetingMgr.getInstance().handleAvcWatchingAttendeeInd(attendee);
    }

    /**
     * Hands MeetingMgr the result of checking whether the conference has a password.
     */
    @Override
    public void onEvtCheckConfPwdExistedResult(TsdkOnEvtChcekConfpwdExistedResult.Param param)
    {
        LogUtil.i(TAG, "onEvtQueryConfPwdResult param = " + param.toString());
        MeetingMgr.getInstance().handleCheckConfPwdExistedResult(param);
    }

    @Override
    public void onEvtVerifyConfPwdResult(TsdkOnEvtVerifyConfPwdResult.Param param)
    {
        LogUtil.i(TAG, "onEvtVerifyConfPwdResult  param = " + param.toString());
        MeetingMgr.getInstance().handleVerifyConfPwdResult(param);
    }

    /**
     * Passes on the conference lock change; the log shows its isLock value.
     */
    @Override
    public void onEvtLockConfInd(TsdkOnEvtLockConfInd.Param param)
    {
        LogUtil.i(TAG, "onEvtLockConfInd  isLock " + param.isLock);
        MeetingMgr.getInstance().handleLockConfInd(param);
    }
    
    /**
     * Only the conference's subtitle-support flag is forwarded, not the whole parameter.
     */
    @Override
    public void onEvtSubtitleCapabilityInd(TsdkOnEvtSubtitleCapabilityInd.Param param)
    {
        LogUtil.i(TAG, "onEvtSubtitleCapabilityInd param " + param.isConfSupportSubtitle);
        MeetingMgr.getInstance().handleEvtSubtitleCapabilityInd(param.isConfSupportSubtitle);
    }
    
    /**
     * Forwards the subtitle content object itself; the log dereferences it, so it must be present.
     */
    @Override
    public void onEvtSubtitleContentInfo(TsdkOnEvtSubtitleContentInfo.Param param)
    {
        LogUtil.i(TAG, "onEvtSubtitleContentInfo param " + param.subtitleContentInfo.toString());
        MeetingMgr.getInstance().handleSubtitleContentInfo(param.subtitleContentInfo);
    }

}

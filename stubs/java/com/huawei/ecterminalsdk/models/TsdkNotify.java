// Stand-in for the conference SDK's Java layer (class TsdkNotify), written from its callers.
package com.huawei.ecterminalsdk.models;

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
import com.huawei.ecterminalsdk.base.TsdkVmrInfo;
import com.huawei.ecterminalsdk.base.TsdkVoipAccountInfo;
import com.huawei.ecterminalsdk.base.TsdkonEvtAuditDir;
import com.huawei.ecterminalsdk.base.TsdkonEvtReferNotify;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.conference.TsdkConference;

/**
 * The listener that receives every SDK event, after AtomCallbackAdapt has resolved its call or
 * conference.
 */
public interface TsdkNotify {
    void onEvtLoginSuccess(int result, TsdkServiceAccountType tsdkServiceAccountType,
        TsdkLoginSuccessInfo tsdkLoginSuccessInfo);

    void onEvtLoginFailed(int handle, TsdkServiceAccountType accountType, TsdkLoginFailedInfo tsdkLoginFailedInfo);

    void onEvtVoipAccountStatus(int i, TsdkVoipAccountInfo tsdkVoipAccountInfo);

    void onEvtLogoutSuccess(int i, TsdkServiceAccountType tsdkServiceAccountType,
        TsdkLogoutSuccessInfo tsdkLogoutSuccessInfo);

    void onEvtLogoutFailed(int i, TsdkCommonResult tsdkCommonResult);

    void onEvtChangeFirstPasswordNotify(int i, TsdkCommonResult tsdkCommonResult);

    void onEvtForceLogout(int i, TsdkServiceAccountType tsdkServiceAccountType,
        TsdkForceLogoutInfo tsdkForceLogoutInfo);

    void onEvtGetTempUserResult(int i, TsdkCommonResult tsdkCommonResult);

    void onEvtGetConfParamInd(int i, TsdkConfParam tsdkConfParam);

    void onEvtPasswordChangedResult(TsdkFailedInfo tsdkFailedInfo, TsdkCommonResult tsdkCommonResult);

    void onEvtCallStartResult(TsdkCall tsdkCall, TsdkCommonResult tsdkCommonResult);

    void onEvtCallIncoming(TsdkCall tsdkCall, boolean maybeVideoCall);

    void onEvtCallOutgoing(TsdkCall tsdkCall);

    void onEvtCallRingback(TsdkCall tsdkCall);

    void onEvtCallRtpCreated(TsdkCall tsdkCall);

    void onEvtCallConnected(TsdkCall tsdkCall, int isRejoinConf);

    void onEvtJoinConfResult(TsdkConference tsdkConference, TsdkCommonResult tsdkCommonResult,
        TsdkJoinConfIndInfo tsdkJoinConfIndInfo);

    void onEvtCallEnded(TsdkCall tsdkCall);

    void onEvtCallDestroy(TsdkCall tsdkCall);

    void onEvtOpenVideoReq(TsdkCall tsdkCall, TsdkVideoOrientation tsdkVideoOrientation);

    void onEvtRefuseOpenVideoInd(TsdkCall tsdkCall);

    void onEvtCloseVideoInd(TsdkCall tsdkCall);

    void onEvtOpenVideoInd(TsdkCall tsdkCall);

    void onEvtRefreshViewInd(TsdkCall tsdkCall, TsdkVideoViewRefresh tsdkVideoViewRefresh);

    void onEvtCallRouteChange(TsdkCall tsdkCall, int route);

    void onEvtPlayMediaEnd(int playResource);

    void onEvtSessionModified(TsdkCall tsdkCall, TsdkSessionModified sessionModified);

    void onEvtSessionCodec(TsdkCall tsdkCall, TsdkSessionCodec tsdkSessionCodec);

    void onEvtEndcallFailed(TsdkCall tsdkCall, TsdkCommonResult result);

    void onEvtBookConfResult(TsdkCommonResult tsdkCommonResult, TsdkConfBaseInfo tsdkConfBaseInfo);

    void onEvtQueryConfListResult(TsdkCommonResult tsdkCommonResult, TsdkConfListInfo tsdkConfListInfo);

    void onEvtGetVmrListResult(TsdkCommonResult tsdkCommonResult, TsdkVmrInfo vmrInfo);

    void onEvtAuthRefreshFailed(int i, TsdkCommonResult tsdkCommonResult);

    void onEvtConfctrlOperationResult(TsdkConference conference, TsdkConfOperationResult operationResult);

    void onEvtInfoAndStatusUpdate(TsdkConference conference);

    void onEvtSpeakerInd(TsdkConference conference, TsdkConfSpeakerInfo confSpeakerInfo);

    void onEvtRequestConfRightFailed(TsdkConference conference, TsdkCommonResult tsdkCommonResult);

    void onEvtConfIncomingInd(TsdkConference conference);

    void onEvtCertVerifyFailedResult(TsdkOnEvtCertVerifyFailedResult.Param param);

    void onEvtGetCertVersionInfoResult(TsdkOnEvtCertVersionResult.Param param);

    void onEvtUpdateCertInfoResult(TsdkOnEvtCertUpdateResult.Param param);

    void onEvtSearchLdapContactsResult(TsdkCommonResult commonResult, TsdkOnEvtSearchLdapContactsResult.Param param);

    void onEvtLdapStartServiceResult(TsdkCommonResult tsdkCommonResult);

    void onEvtStatisticLocalQos(TsdkOnEvtStatisticLocalQos qos);

    void onEvtConfBaseInfoInd(TsdkOnEvtConfBaseInfoInd tsdkOnEvtConfBaseInfoInd);

    void onEvtAuxSending(int handle);

    void onEvtAuxDataRecving(int handle);

    void onEvtAuxDataStopped(int handle);

    void onEvtAuxShareFailed(int callId, int failCode);

    void onEvtDecodeSuccess(TsdkDecodeInfo decodeInfo);

    void onEvtSvcWatchInd(int result, TsdkSvcWatchInfo tsdkSvcWatchInfo);

    void onEvtNoStreamDuration(int duration);

    void onEvtReferNotify(TsdkCommonResult tsdkCommonResult, TsdkonEvtReferNotify tsdkOnEvtReferNotify);

    void onEvtAuditDir(TsdkCommonResult tsdkCommonResult, TsdkonEvtAuditDir audioDirection);

    void onEvtAuthTypeNotify(TsdkCommonResult tsdkCommonResult, TsdkOnEvtAuthType tsdkOnEvtAuthType);

    void onEvtRequestAuditSiteSwitchResult(TsdkCommonResult tsdkCommonResult,
        TsdkOnEvtRequestAuditSiteSwitchResult tsdkOnEvtRequestAuditSiteSwitchResult);

    void onEvtTimeZoneListResult(TsdkCommonResult tsdkCommonResult, TsdkTimeZoneInfoList tsdkTimeZoneInfoList);

    void onEvtCheckInResult(TsdkCommonResult commonResult, TsdkOnEvtCheckInResult checkInResult);

    void onEvtCancelConfResult(TsdkCommonResult commonResult, TsdkOnEvtCancelConfResult cancelResult);

    void onEvtLogUploadResult(TsdkCommonResult commonResult, TsdkOnEvtLogUploadResult uploadLogResult);

    void onEvtCallDeviceStatusChange(int deviceStatus);

    void onEvtGetSTerminalInfoResult(TsdkCommonResult commonResult, TsdkSoftTerminalInfo softTerminalInfo);

    void onEvtGetSoftTerminalDownloadPathResult(TsdkCommonResult commonResult, String dowmLoadPath);

    void onEvtGetUserInfoResult(TsdkOnEvtLoginGetUserInfoResult param);

    void onEvtLoginStatus(TsdkOnEvtLoginStatus.Param param);

    void onEvtServiceDeviceInfo(TsdkOnEvtServiceDeviceInfo.Param param);

    void onEvtAudioNetQualityResult(TsdkAudioNetQuality senior);

    void onEvtVideoNetQualityResult(TsdkVideoNetQuality senior);

    void onEvtSvcWatchPolicyInd(int svcWatchInd);

    void onEvtUpdateVmrInfoResult(TsdkCommonResult commonResult);

    void onEvtHowlAutoMute(boolean howlIsMuted);

    void onEvtRealBandwidthChanged(TsdkOnEvtRealTimeBandWidth.Param param);

    void onEvtVideoSwitchNotify(TsdkOnEvtVideoSwitchNotify.Param param);

    void onEvtDeviceStateNotify(TsdkOnEvtDeviceStateNotify.Param param);

    void onEvtAccelerationCapability(TsdkOnEvtAccelerationCapability.Param param);

    void onEvtHandUpInd(TsdkNotifyHandUpAttendee tsdkNotifyHandUpAttendee);

    void onEvtUpdateAuxShareOwnerInd(TsdkAuxTokenOwnerInd auxTokenOwnInfo);

    void onEvtBroadcastInd(TsdkOnEvtBroadcastInd.Param param);

    void onEvtAvcWatchingAttendeeInd(TsdkAttendee attendee);

    void onEvtCheckConfPwdExistedResult(TsdkOnEvtChcekConfpwdExistedResult.Param param);

    void onEvtVerifyConfPwdResult(TsdkOnEvtVerifyConfPwdResult.Param param);

    void onEvtLockConfInd(TsdkOnEvtLockConfInd.Param param);

    void onEvtSubtitleCapabilityInd(TsdkOnEvtSubtitleCapabilityInd.Param param);

    void onEvtSubtitleContentInfo(TsdkOnEvtSubtitleContentInfo.Param param);
}

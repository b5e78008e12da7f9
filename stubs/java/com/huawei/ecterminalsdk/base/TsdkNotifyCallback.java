// Stand-in for the conference SDK's Java layer (class TsdkNotifyCallback), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * One method per native notification, called by TsdkNotifyManager with the notification's bean.
 */
public interface TsdkNotifyCallback {
    void onEvtAuthRefreshFailed(TsdkOnEvtAuthRefreshFailed notify);

    void onEvtLoginSuccess(TsdkOnEvtLoginSuccess notify);

    void onEvtLoginFailed(TsdkOnEvtLoginFailed notify);

    void onEvtLogoutSuccess(TsdkOnEvtLogoutSuccess notify);

    void onEvtLogoutFailed(TsdkOnEvtLogoutFailed notify);

    void onEvtForceLogout(TsdkOnEvtForceLogout notify);

    void onEvtVoipAccountStatus(TsdkOnEvtVoipAccountStatus notify);

    void onEvtGetTempUserResult(TsdkOnEvtGetTempUserResult notify);

    void onEvtGetConfParamInd(TsdkOnEvtGetConfParamInd notify);

    void onEvtLoginChangePasswordResult(TsdkOnEvtLoginPasswordChangedResult notify);

    void onEvtChangeFirstPasswordNotify(TsdkOnEvtFirstLoginPasswordChange notify);

    void onEvtCallStartResult(TsdkOnEvtCallStartResult notify);

    void onEvtCallIncoming(TsdkOnEvtCallIncoming notify);

    void onEvtCallOutgoing(TsdkOnEvtCallOutgoing notify);

    void onEvtCallRingback(TsdkOnEvtCallRingback notify);

    void onEvtCallRtpCreated(TsdkOnEvtCallRtpCreated notify);

    void onEvtCallConnected(TsdkOnEvtCallConnected notify);

    void onEvtCallEnded(TsdkOnEvtCallEnded notify);

    void onEvtCallDestroy(TsdkOnEvtCallDestroy notify);

    void onEvtOpenVideoReq(TsdkOnEvtOpenVideoReq notify);

    void onEvtRefuseOpenVideoInd(TsdkOnEvtRefuseOpenVideoInd notify);

    void onEvtCloseVideoInd(TsdkOnEvtCloseVideoInd notify);

    void onEvtOpenVideoInd(TsdkOnEvtOpenVideoInd notify);

    void onEvtRefreshViewInd(TsdkOnEvtRefreshViewInd notify);

    void onEvtCallRouteChange(TsdkOnEvtCallRouteChange notify);

    void onEvtCallDeviceStatusChange(TsdkOnEvtCallDeviceStatusChange notify);

    void onEvtPlayMediaEnd(TsdkOnEvtPlayMediaEnd notify);

    void onEvtSessionModified(TsdkOnEvtSessionModified notify);

    void onEvtSessionCodec(TsdkOnEvtSessionCodec notify);

    void onEvtEndcallFailed(TsdkOnEvtEndcallFailed notify);

    void onEvtStatisticLocalQos(TsdkOnEvtStatisticLocalQos notify);

    void onEvtAuxSending(TsdkOnEvtAuxSending notify);

    void onEvtAuxDataRecving(TsdkOnEvtAuxDataRecving notify);

    void onEvtAuxDataStopped(TsdkOnEvtAuxDataStopped notify);

    void onEvtAuxShareFailed(TsdkOnEvtAuxShareFailed notify);

    void onEvtNoStreamDuration(TsdkOnEvtNoStreamDuration notify);

    void onEvtDecodeSuccess(TsdkOnEvtDecodeSuccess notify);

    void onEvtBookConfResult(TsdkOnEvtBookConfResult notify);

    void onEvtQueryConfListResult(TsdkOnEvtQueryConfListResult notify);

    void onEvtGetVmrListResult(TsdkOnEvtGetVmrListResult notify);

    void onEvtJoinConfResult(TsdkOnEvtJoinConfResult notify);

    void onEvtConfctrlOperationResult(TsdkOnEvtConfctrlOperationResult notify);

    void onEvtInfoAndStatusUpdate(TsdkOnEvtInfoAndStatusUpdate notify);

    void onEvtSpeakerInd(TsdkOnEvtSpeakerInd notify);

    void onEvtRequestConfRightFailed(TsdkOnEvtRequestConfRightFailed notify);

    void onEvtConfIncomingInd(TsdkOnEvtConfIncomingInd notify);

    void onEvtConfBaseInfoInd(TsdkOnEvtConfBaseInfoInd notify);

    void onEvtSearchLdapContactsResult(TsdkOnEvtSearchLdapContactsResult notify);

    void onEvtLdapStartServiceResult(TsdkOnEvtLdapStartServiceResult notify);

    void onEvtSvcWatchInd(TsdkOnEvtSvcWatchInd notify);

    void onEvtReferNotify(TsdkonEvtReferNotify notify);

    void onEvtAuditDir(TsdkonEvtAuditDir notify);

    void onEvtAuthTypeNotify(TsdkOnEvtAuthType notify);

    void onEvtRequestAuditSiteSwitchResult(TsdkOnEvtRequestAuditSiteSwitchResult notify);

    void onEvtTimeZoneListResult(TsdkOnEvtTimeZoneResult notify);

    void onEvtCheckInResult(TsdkOnEvtCheckInResult notify);

    void onEvtCancelConfResult(TsdkOnEvtCancelConfResult notify);

    void onEvtLogUploadResult(TsdkOnEvtLogUploadResult notify);

    void onEvtGetSTerminalInfoResult(TsdkOnEvtGetSTerminalInfoResult notify);

    void onEvtGetSoftTerminalDownloadPathResult(TsdkOnEvtGetSoftTerminalDownloadPathResult notify);

    void onEvtGetCertVersionInfoResult(TsdkOnEvtCertVersionResult notify);

    void onEvtUpdateCertInfoResult(TsdkOnEvtCertUpdateResult notify);

    void onEvtCertVerifyFailedResult(TsdkOnEvtCertVerifyFailedResult notify);

    void onEvtGetUserInfoResult(TsdkOnEvtLoginGetUserInfoResult notify);

    void onEvtLoginStatus(TsdkOnEvtLoginStatus notify);

    void onEvtServiceDeviceInfo(TsdkOnEvtServiceDeviceInfo notify);

    void onEvtAudioNetQualityResult(TsdkAudioNetQuality notify);

    void onEvtVideoNetQualityResult(TsdkVideoNetQuality notify);

    void onEvtSvcWatchPolicyInd(TsdkOnEvtSvcWatchPolicyInd notify);

    void onEvtUpdateVmrInfoResult(TsdkOnEvtUpdateVmrInfoResult notify);

    void onEvtHowlAutoMute(TsdkHowlMuteInfo notify);

    void onEvtRealBandwidthChanged(TsdkOnEvtRealTimeBandWidth notify);

    void onEvtVideoSwitchNotify(TsdkOnEvtVideoSwitchNotify notify);

    void onEvtDeviceStateNotify(TsdkOnEvtDeviceStateNotify notify);

    void onEvtAccelerationCapability(TsdkOnEvtAccelerationCapability notify);

    void onEvtHandUpInd(TsdkOnEvtHandUpInd notify);

    void onEvtUpdateAuxShareOwnerInd(TsdkOnEvtAuxTokenOwnerInd notify);

    void onEvtBroadcastInd(TsdkOnEvtBroadcastInd notify);

    void onEvtAvcWatchingAttendeeInd(TsdkOnEvtAvcWatchingAttendeeInd notify);

    void onEvtCheckConfPwdExistedResult(TsdkOnEvtChcekConfpwdExistedResult notify);

    void onEvtVerifyConfPwdResult(TsdkOnEvtVerifyConfPwdResult notify);

    void onEvtLockConfInd(TsdkOnEvtLockConfInd notify);

    void onEvtSubtitleCapabilityInd(TsdkOnEvtSubtitleCapabilityInd notify);

    void onEvtSubtitleContentInfo(TsdkOnEvtSubtitleContentInfo notify);
}

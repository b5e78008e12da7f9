// Stand-in for the conference SDK's older Java layer (class TupCallNotify), written from its callers.
package common;

import java.util.List;
import object.Conf;
import object.DecodeSuccessInfo;
import object.KickOutInfo;
import object.NetAddress;
import object.OnLineState;
import object.TupAudioQuality;
import object.TupAudioStatistic;
import object.TupCallLocalQos;
import object.TupCallQos;
import object.TupConferenceInfo;
import object.TupMsgWaitInfo;
import object.TupRegisterResult;
import object.TupServiceRightCfg;
import object.TupUnSupportConvene;
import object.TupVideoQuality;
import object.TupVideoStatistic;
import tupsdk.LinkData;
import tupsdk.TupCall;

/**
 * Callbacks of the older call layer. TupCallBackBaseNotify gives each an empty body.
 */
public interface TupCallNotify {
	void onRegisterResult(TupRegisterResult regRet);

	void onSipaccountWmi(List<TupMsgWaitInfo> mess);

	void onSetIptServiceFal(int err);

	void onVoicemailSubFal();

	void onSetIptServiceSuc(int iptState);

	void onVoicemailSubSuc();

	void onCallStartResult(TupCall call);

	void onAudioEndFile(int audioId);

	void onNoStream(int sessionId, int omsError);

	void onStatisticNetinfo(TupAudioStatistic audioStatistic);

	void onStatisticMos(int sessionId, int audioMos);

	void onBeTransferToPresenceConf(TupCall call);

	void onCallEnded(TupCall call);

	void onMobileRouteChange(TupCall call);

	void onDataStopped(int callId);

	void onConferenceIdNotify(int callId, String conferenceId);

	void onReferNotify(int referEventType);

	void onNotifyQosinfo(TupCallQos callQos);

	void onNotifyLocalQosinfo(TupCallLocalQos callLocalQos);

	void onAuthorizeTypeNotify(int sessionId, AuthType type);

	void onSubConferenceResultNotify(int result);

	void onBeKickedOut(KickOutInfo kickOutInfo);

	void onVideoOperation(TupCall call);

	void onCtdInfo(TupCall call);

	void onCallRingBack(TupCall call);

	void onDataReceiving(int dataType);

	void onDataSending(int dataType);

	void onDataFramesizeChange(TupCall call);

	void onImsForwardResult(List<String> lstUri);

	void onAudioResetRoute(int sessionId, int AudioType);

	void onAudioHowlStatus(int sessionId, int sessionType);

	void onCallViedoResult(TupCall call);

	void onCallAtdTransferFailed(TupCall call);

	void onCallAtdTransferSuccess(TupCall call);

	void onConfNotify(int notifyType, Conf conf);

	void onCallBldTransferFailed(TupCall call);

	void onCallBldTransferSuccess(TupCall call);

	void onCallBldTransferRecvSucRsp(TupCall call);

	void onSessionModified(TupCall call);

	void onCallHoldSuccess(TupCall call);

	void onCallHoldFailed(TupCall call);

	void onCallUnHoldFailed(TupCall call);

	void onCallUnHoldSuccess(TupCall call);

	void onCallComing(TupCall call);

	void onCallGoing(TupCall call);

	void onCallDestroy(TupCall call);

	void onCallAddVideo(TupCall call);

	void onCallDelVideo(TupCall call);

	void onCallConnected(TupCall call);

	void onCallRTPCreated(TupCall call);

	void onCallUpateRemoteinfo(TupCall call);

	void onCallRefreshView(TupCall call);

	void onSessionCodec(TupCall call);

	void onLineStateNotify(OnLineState onLineState);

	void onNotifyNetAddress(NetAddress address);

	void onDeviceStatusNotify(DeviceStatus deviceStatus);

	void onIdoOverBFCPSupport(int sessionId, int sessionType);

	void onBFCPReinited(int sessionId);

	void onDataReady(int dataType, int sessionId);

	void onOnLineStateResult(int domainType, int lineState);

	void onNetQualityChange(TupAudioQuality audioQuality);

	void onApplyLicenseResult(int result);

	void onRefreshLicenseFailed();

	void onReleaseLicenseResult(int result);

	void onGetLicenseTypeResult(int result, int type);

	void onPasswordChangedResult(int result);

	void onConferenceInfo(TupConferenceInfo tupConferenceInfo);

	void onNotifyLogOut();

	void onVideoQuality(TupVideoQuality videoQuality);

	void onOnSRTPStateChange(int sessionId, int state);

	void onAuditDir(int type, int dir);

	void onCallDialoginfo(int sessionId, String state, String direction, String remoteURI);

	void onUnSupportConvene(TupUnSupportConvene unSupportConvene);

	void onDebugSend(LinkData linkData);

	void onDataStartErr(int dataType, int error);

	void onVideoTmmbrSwitch(int sessionId, int tmmbrSwitchFlag);

	void onCallHMEInterfaceErrorInfo(String interfaceName, int errorId);

	void onVideoStatisticNetinfo(TupVideoStatistic videoStatistic);

	void onServiceRightCfg(List<TupServiceRightCfg> priInfoLst);

	void onVideoFramesizeChange(TupCall call);

	void onDecodeSuccess(DecodeSuccessInfo info);
}

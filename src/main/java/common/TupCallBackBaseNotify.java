/*
 * Implements TupCallNotify with do-nothing bodies so that a listener can extend this class and
 * override only the events it cares about. Each method ignores its arguments and returns, except
 * onConfNotify, which writes the notify type to the verbose log. The class has no fields or state,
 * so nothing a callback receives is kept for later calls, and a subclass must store whatever it
 * needs in its own override.
 */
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
 * 对TupCallNotify中的所有接口都进行默认空实现
 */
public class TupCallBackBaseNotify implements TupCallNotify{

	@Override
	public void onRegisterResult(TupRegisterResult regRet) {

	}

	@Override
	public void onSipaccountWmi(List<TupMsgWaitInfo> mess) {

	}

	@Override
	public void onSetIptServiceFal(int err) {

	}

	@Override
	public void onVoicemailSubFal() {

	}

	@Override
	public void onSetIptServiceSuc(int iptState) {

	}

	@Override
	public void onVoicemailSubSuc() {

	}

	@Override
	public void onCallStartResult(TupCall call) {
		
	}

	@Override
	public void onAudioEndFile(int audioId) {
		
	}

	@Override
	public void onNoStream(int sessionId, int omsError) {
		
	}

	@Override
	public void onStatisticNetinfo(TupAudioStatistic audioStatistic) {
		
	}

	@Override
	public void onStatisticMos(int sessionId, int audioMos) {
		
	}

	@Override
	public void onBeTransferToPresenceConf(TupCall call) {
		
	}
	
	@Override
	public void onCallEnded(TupCall call) {
		
	}

    @Override
    public void onMobileRouteChange(TupCall call) {

    }

	@Override
	public void onDataStopped(int callId) {
		
	}

	@Override
	public void onConferenceIdNotify(int callId, String conferenceId) {
		
	}

	@Override
	public void onReferNotify(int referEventType) {
		
	}

	@Override
	public void onNotifyQosinfo(TupCallQos callQos) {
		
	}

	@Override
	public void onNotifyLocalQosinfo(TupCallLocalQos callLocalQos) {

	}

	/**
	 * The AuthType argument may be CALL_E_AUTH_TYPE_BUTT if it was built with AuthType.getByIndex
	 * from an unknown index, so an override should handle that constant.
	 */
	@Override
	public void onAuthorizeTypeNotify(int sessionId, AuthType type) {
		
	}

	@Override
	public void onSubConferenceResultNotify(int result) {
		
	}

	@Override
	public void onBeKickedOut(KickOutInfo kickOutInfo) {
		
	}

	@Override
	public void onVideoOperation(TupCall call) {
		
	}

	@Override
	public void onCtdInfo(TupCall call) {
		
	}

	@Override
	public void onCallRingBack(TupCall call) {
		
	}

	@Override
	public void onDataReceiving(int dataType) {

	}

	@Override
	public void onDataSending(int dataType) {

	}

	@Override
	public void onDataFramesizeChange(TupCall call) {
		
	}

	@Override
	public void onImsForwardResult(List<String> lstUri) {
		
	}

	@Override
	public void onAudioResetRoute(int sessionId, int AudioType) {
		
	}

	@Override
	public void onAudioHowlStatus(int sessionId, int sessionType) {
		
	}

	@Override
	public void onCallViedoResult(TupCall call) {
		
	}

	/**
	 * The result of an attended transfer arrives through two separate callbacks, this failure one
	 * and onCallAtdTransferSuccess below, so an override that tracks the result needs both.
	 */
	@Override
	public void onCallAtdTransferFailed(TupCall call) {
		
	}
	
	@Override
	public void onCallAtdTransferSuccess(TupCall call) {
		
	}


	@Override
	public void onConfNotify(int notifyType, Conf conf) {
		// This is the one default with behaviour: it logs notifyType, for example
		// "onConfNotify:3", and ignores conf, so an override that does not call super drops this
		// log line.
		android.util.Log.v("acme", "onConfNotify:"+notifyType);
	}

	/**
	 * Blind transfer reports failure here, and success or a received success response in the next
	 * two callbacks; each is empty until overridden.
	 */
	@Override
	public void onCallBldTransferFailed(TupCall call) {
		
	}

	@Override
	public void onCallBldTransferSuccess(TupCall call) {
		
	}
	
	@Override
	public void onCallBldTransferRecvSucRsp(TupCall call) {
		
	}
	@Override
	public void onSessionModified(TupCall call) {
		
	}

	/**
	 * Hold and unhold each report success and failure through separate methods, four in all, and
	 * none of them does anything by default.
	 */
	@Override
	public void onCallHoldSuccess(TupCall call) {
		
	}
	
	@Override
	public void onCallHoldFailed(TupCall call) {
		
	}

	@Override
	public void onCallUnHoldFailed(TupCall call) {
		
	}

	@Override
	public void onCallUnHoldSuccess(TupCall call) {
		
	}

	/**
	 * onCallComing and onCallGoing both hand over a TupCall; like the other call-state hooks they
	 * do nothing here, so this listener ignores incoming and outgoing calls unless a subclass
	 * overrides them.
	 */
	@Override
	public void onCallComing(TupCall call) {
		
	}

	@Override
	public void onCallGoing(TupCall call) {
		
	}

	/**
	 * onCallDestroy is separate from onCallEnded above; both are empty here, so a subclass that
	 * reacts to call teardown must override whichever one it relies on.
	 */
	@Override
	public void onCallDestroy(TupCall call) {

	}

	@Override
	public void onCallAddVideo(TupCall call) {

	}

	@Override
	public void onCallDelVideo(TupCall call) {

	}

	@Override
	public void onCallConnected(TupCall call) {

	}

	@Override
	public void onCallRTPCreated(TupCall call) {

	}

	@Override
	public void onCallUpateRemoteinfo(TupCall call) {

	}

	@Override
	public void onCallRefreshView(TupCall call) {

	}

	@Override
	public void onSessionCodec(TupCall call) {

	}

	@Override
	public void onLineStateNotify(OnLineState onLineState) {

	}

	@Override
	public void onNotifyNetAddress(NetAddress address) {

	}

	/**
	 * If the status comes from DeviceStatus.getByIndex, an unknown index arrives as BUT (-1), so
	 * an override may see BUT as well as the four real statuses.
	 */
	@Override
	public void onDeviceStatusNotify(DeviceStatus deviceStatus) {

	}

	@Override
	public void onIdoOverBFCPSupport(int sessionId, int sessionType) {

	}

	@Override
	public void onBFCPReinited(int sessionId) {

	}

	@Override
	public void onDataReady(int dataType, int sessionId) {

	}

	@Override
	public void onOnLineStateResult(int domainType, int lineState) {

	}

	@Override
	public void onNetQualityChange(TupAudioQuality audioQuality) {

	}

	@Override
	public void onApplyLicenseResult(int result) {

	}

	@Override
	public void onRefreshLicenseFailed() {

	}

	@Override
	public void onReleaseLicenseResult(int result) {

	}

	@Override
	public void onGetLicenseTypeResult(int result, int type) {

	}

	@Override
	public void onPasswordChangedResult(int result) {

	}

	@Override
	public void onConferenceInfo(TupConferenceInfo tupConferenceInfo) {

	}

	@Override
	public void onNotifyLogOut() {

	}

	@Override
	public void onVideoQuality(TupVideoQuality videoQuality) {

	}

	@Override
	public void onOnSRTPStateChange(int sessionId, int state) {

	}

	@Override
	public void onAuditDir(int type, int dir) {

	}

	/**
	 * Dialog info arrives as three plain strings plus the session id, and the default does not
	 * parse or check them.
	 */
	@Override
	public void onCallDialoginfo(int sessionId, String state, String direction,
			String remoteURI) {

	}

	@Override
	public void onUnSupportConvene(TupUnSupportConvene unSupportConvene) {

	}

	@Override
	public void onDebugSend(LinkData linkData) {

	}

	@Override
	public void onDataStartErr(int dataType, int error) {

	}

	@Override
	public void onVideoTmmbrSwitch(int sessionId, int tmmbrSwitchFlag) {

	}

	@Override
	public void onCallHMEInterfaceErrorInfo(String interfaceName, int errorId) {

	}

	@Override
	public void onVideoStatisticNetinfo(TupVideoStatistic videoStatistic) {

	}

	@Override
	public void onServiceRightCfg(List<TupServiceRightCfg> priInfoLst) {

	}

	/**
	 * Video frame size changes come through this TupCall callback, separately from
	 * onDataFramesizeChange above.
	 */
	@Override
	public void onVideoFramesizeChange(TupCall call) {
		
	}

	/**
	 * The last default hook takes a DecodeSuccessInfo and does nothing with it.
	 */
	@Override
	public void onDecodeSuccess(DecodeSuccessInfo info) {
		
	}
}

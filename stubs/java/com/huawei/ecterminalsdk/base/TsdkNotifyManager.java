// Stand-in for the conference SDK's Java layer (class TsdkNotifyManager), written from its callers.
package com.huawei.ecterminalsdk.base;

import com.google.gson.Gson;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Turns a native notification into its bean and calls the TsdkNotifyCallback method for it. Evt is
 * the one table of notification ids, shared with the stand-in engine: each id names the callback
 * method, whose parameter type is the bean.
 */
public class TsdkNotifyManager {
    private static final String TAG = "TsdkNotifyManager";

    /**
     * Notification ids: 1xxx login and account, 2xxx call, 3xxx conference.
     */
    public enum Evt {
        AUTH_REFRESH_FAILED(1001, "onEvtAuthRefreshFailed"),
        LOGIN_SUCCESS(1002, "onEvtLoginSuccess"),
        LOGIN_FAILED(1003, "onEvtLoginFailed"),
        LOGOUT_SUCCESS(1004, "onEvtLogoutSuccess"),
        LOGOUT_FAILED(1005, "onEvtLogoutFailed"),
        FORCE_LOGOUT(1006, "onEvtForceLogout"),
        VOIP_ACCOUNT_STATUS(1007, "onEvtVoipAccountStatus"),
        GET_TEMP_USER_RESULT(1008, "onEvtGetTempUserResult"),
        GET_CONF_PARAM_IND(1009, "onEvtGetConfParamInd"),
        LOGIN_CHANGE_PASSWORD_RESULT(1010, "onEvtLoginChangePasswordResult"),
        CHANGE_FIRST_PASSWORD_NOTIFY(1011, "onEvtChangeFirstPasswordNotify"),
        SEARCH_LDAP_CONTACTS_RESULT(1012, "onEvtSearchLdapContactsResult"),
        LDAP_START_SERVICE_RESULT(1013, "onEvtLdapStartServiceResult"),
        LOG_UPLOAD_RESULT(1014, "onEvtLogUploadResult"),
        GET_S_TERMINAL_INFO_RESULT(1015, "onEvtGetSTerminalInfoResult"),
        GET_SOFT_TERMINAL_DOWNLOAD_PATH_RESULT(1016, "onEvtGetSoftTerminalDownloadPathResult"),
        GET_CERT_VERSION_INFO_RESULT(1017, "onEvtGetCertVersionInfoResult"),
        UPDATE_CERT_INFO_RESULT(1018, "onEvtUpdateCertInfoResult"),
        CERT_VERIFY_FAILED_RESULT(1019, "onEvtCertVerifyFailedResult"),
        GET_USER_INFO_RESULT(1020, "onEvtGetUserInfoResult"),
        LOGIN_STATUS(1021, "onEvtLoginStatus"),
        SERVICE_DEVICE_INFO(1022, "onEvtServiceDeviceInfo"),
        CALL_START_RESULT(2001, "onEvtCallStartResult"),
        CALL_INCOMING(2002, "onEvtCallIncoming"),
        CALL_OUTGOING(2003, "onEvtCallOutgoing"),
        CALL_RINGBACK(2004, "onEvtCallRingback"),
        CALL_RTP_CREATED(2005, "onEvtCallRtpCreated"),
        CALL_CONNECTED(2006, "onEvtCallConnected"),
        CALL_ENDED(2007, "onEvtCallEnded"),
        CALL_DESTROY(2008, "onEvtCallDestroy"),
        OPEN_VIDEO_REQ(2009, "onEvtOpenVideoReq"),
        REFUSE_OPEN_VIDEO_IND(2010, "onEvtRefuseOpenVideoInd"),
        CLOSE_VIDEO_IND(2011, "onEvtCloseVideoInd"),
        OPEN_VIDEO_IND(2012, "onEvtOpenVideoInd"),
        REFRESH_VIEW_IND(2013, "onEvtRefreshViewInd"),
        CALL_ROUTE_CHANGE(2014, "onEvtCallRouteChange"),
        CALL_DEVICE_STATUS_CHANGE(2015, "onEvtCallDeviceStatusChange"),
        PLAY_MEDIA_END(2016, "onEvtPlayMediaEnd"),
        SESSION_MODIFIED(2017, "onEvtSessionModified"),
        SESSION_CODEC(2018, "onEvtSessionCodec"),
        ENDCALL_FAILED(2019, "onEvtEndcallFailed"),
        STATISTIC_LOCAL_QOS(2020, "onEvtStatisticLocalQos"),
        AUX_SENDING(2021, "onEvtAuxSending"),
        AUX_DATA_RECVING(2022, "onEvtAuxDataRecving"),
        AUX_DATA_STOPPED(2023, "onEvtAuxDataStopped"),
        AUX_SHARE_FAILED(2024, "onEvtAuxShareFailed"),
        NO_STREAM_DURATION(2025, "onEvtNoStreamDuration"),
        DECODE_SUCCESS(2026, "onEvtDecodeSuccess"),
        REFER_NOTIFY(2027, "onEvtReferNotify"),
        AUTH_TYPE_NOTIFY(2028, "onEvtAuthTypeNotify"),
        AUDIO_NET_QUALITY_RESULT(2029, "onEvtAudioNetQualityResult"),
        VIDEO_NET_QUALITY_RESULT(2030, "onEvtVideoNetQualityResult"),
        HOWL_AUTO_MUTE(2031, "onEvtHowlAutoMute"),
        REAL_BANDWIDTH_CHANGED(2032, "onEvtRealBandwidthChanged"),
        VIDEO_SWITCH_NOTIFY(2033, "onEvtVideoSwitchNotify"),
        DEVICE_STATE_NOTIFY(2034, "onEvtDeviceStateNotify"),
        ACCELERATION_CAPABILITY(2035, "onEvtAccelerationCapability"),
        BOOK_CONF_RESULT(3001, "onEvtBookConfResult"),
        QUERY_CONF_LIST_RESULT(3002, "onEvtQueryConfListResult"),
        GET_VMR_LIST_RESULT(3003, "onEvtGetVmrListResult"),
        JOIN_CONF_RESULT(3004, "onEvtJoinConfResult"),
        CONFCTRL_OPERATION_RESULT(3005, "onEvtConfctrlOperationResult"),
        INFO_AND_STATUS_UPDATE(3006, "onEvtInfoAndStatusUpdate"),
        SPEAKER_IND(3007, "onEvtSpeakerInd"),
        REQUEST_CONF_RIGHT_FAILED(3008, "onEvtRequestConfRightFailed"),
        CONF_INCOMING_IND(3009, "onEvtConfIncomingInd"),
        CONF_BASE_INFO_IND(3010, "onEvtConfBaseInfoInd"),
        SVC_WATCH_IND(3011, "onEvtSvcWatchInd"),
        AUDIT_DIR(3012, "onEvtAuditDir"),
        REQUEST_AUDIT_SITE_SWITCH_RESULT(3013, "onEvtRequestAuditSiteSwitchResult"),
        TIME_ZONE_LIST_RESULT(3014, "onEvtTimeZoneListResult"),
        CHECK_IN_RESULT(3015, "onEvtCheckInResult"),
        CANCEL_CONF_RESULT(3016, "onEvtCancelConfResult"),
        SVC_WATCH_POLICY_IND(3017, "onEvtSvcWatchPolicyInd"),
        UPDATE_VMR_INFO_RESULT(3018, "onEvtUpdateVmrInfoResult"),
        HAND_UP_IND(3019, "onEvtHandUpInd"),
        UPDATE_AUX_SHARE_OWNER_IND(3020, "onEvtUpdateAuxShareOwnerInd"),
        BROADCAST_IND(3021, "onEvtBroadcastInd"),
        AVC_WATCHING_ATTENDEE_IND(3022, "onEvtAvcWatchingAttendeeInd"),
        CHECK_CONF_PWD_EXISTED_RESULT(3023, "onEvtCheckConfPwdExistedResult"),
        VERIFY_CONF_PWD_RESULT(3024, "onEvtVerifyConfPwdResult"),
        LOCK_CONF_IND(3025, "onEvtLockConfInd"),
        SUBTITLE_CAPABILITY_IND(3026, "onEvtSubtitleCapabilityInd"),
        SUBTITLE_CONTENT_INFO(3027, "onEvtSubtitleContentInfo");

        public final int id;

        private final String callback;

        Evt(int id, String callback) {
            this.id = id;
            this.callback = callback;
        }

        /**
         * The description a notification of this id carries.
         */
        public String description() {
            return "tsdk_on_evt_" + name().toLowerCase(Locale.ROOT);
        }
    }

    private static final Map<Integer, Method> METHODS = new HashMap<>();

    static {
        for (Evt evt : Evt.values()) {
            for (Method method : TsdkNotifyCallback.class.getMethods()) {
                if (method.getName().equals(evt.callback)) {
                    METHODS.put(evt.id, method);
                }
            }
        }
    }

    private final TsdkNotifyCallback tsdkNotifyCallback;

    private final Gson gson = new Gson();

    public TsdkNotifyManager(TsdkNotifyCallback tsdkNotifyCallback) {
        this.tsdkNotifyCallback = tsdkNotifyCallback;
    }

    /**
     * An unknown id is logged and dropped; an exception thrown by the callback goes on to the
     * caller's thread.
     */
    public void onCallback(int notify, String json) {
        Method method = METHODS.get(notify);
        if (method == null) {
            TsdkLogUtil.eLog(TAG, "onCallback unknown notify:" + notify);
            return;
        }
        Object bean = gson.fromJson(json, method.getParameterTypes()[0]);
        try {
            method.invoke(tsdkNotifyCallback, bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }
}

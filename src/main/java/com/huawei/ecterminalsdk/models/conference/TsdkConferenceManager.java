/*
 * Holds the process-wide conference manager, which tracks TsdkConference objects by handle and
 * sends conference API requests to native code as JSON. Each API method checks its input, wraps it
 * in a request object, serializes that object with the shared Gson, logs it, passes the string to
 * callJniCMD and parses the reply. Every method except joinConference reads a TsdkCommonResponse
 * and returns its result, where 0 means success and -1 is returned locally for rejected input.
 * joinConference also registers the outgoing call with the call manager.
 */
package com.huawei.ecterminalsdk.models.conference;

import android.text.TextUtils;

import com.huawei.ecterminalsdk.TsdkCommonResponse;
import com.huawei.ecterminalsdk.base.TsdkBookConfInfo;
import com.huawei.ecterminalsdk.base.TsdkBookConference;
import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkCancelConference;
import com.huawei.ecterminalsdk.base.TsdkCheckConferencePwdExisted;
import com.huawei.ecterminalsdk.base.TsdkConfAnonymousJoinParam;
import com.huawei.ecterminalsdk.base.TsdkConfJoinParam;
import com.huawei.ecterminalsdk.base.TsdkGetTimeZoneList;
import com.huawei.ecterminalsdk.base.TsdkGetVmrList;
import com.huawei.ecterminalsdk.base.TsdkJoinConference;
import com.huawei.ecterminalsdk.base.TsdkJoinConferenceByAnonymous;
import com.huawei.ecterminalsdk.base.TsdkLogHelper;
import com.huawei.ecterminalsdk.base.TsdkQueryConfListReq;
import com.huawei.ecterminalsdk.base.TsdkQueryConferenceList;
import com.huawei.ecterminalsdk.base.TsdkUpdateVmrInfo;
import com.huawei.ecterminalsdk.base.TsdkVerifyConferencePwd;
import com.huawei.ecterminalsdk.base.TsdkVmrInfo;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

import java.util.HashMap;
import java.util.Map;

public class TsdkConferenceManager {
    private static final String TAG = "TsdkConferenceManager";

    /**
     * Created lazily by getObject; because the getter is synchronized, callers from several
     * threads get the same single instance.
     */
    private static TsdkConferenceManager object;

    /**
     * A static lock handed to code in this package through getattentListLock; nothing in this
     * class synchronizes on it.
     */
    private static final Object attentListLock = new Object();//thread attentListLock

    /**
     * Conferences are keyed by handle: putting a conference whose handle is already present
     * replaces the earlier entry, and looking up an unknown handle returns null.
     */
    private Map<Integer, TsdkConference> confMap = new HashMap<>();

    /**
     * Supplies both the Gson instance and the JNI service used by every API call.
     */
    private AdaptJsonInterface jsonIf = AdaptJsonInterface.getIns();

    public static synchronized TsdkConferenceManager getObject() {
        if (object == null) {
            object = new TsdkConferenceManager();
        }
        return object;
    }

    static Object getattentListLock() {
        return attentListLock;
    }

    public void putConferenceMap(TsdkConference conference) {
        // The key is read from getHandle at insertion, so removeConferenceFromMap finds the entry
        // only while the conference still reports the same handle.
        confMap.put(conference.getHandle(), conference);
    }

    public void removeConferenceFromMap(TsdkConference conference) {
        confMap.remove(conference.getHandle());
    }

    public TsdkConference getConferenceByConfHandle(int confHandle) {
        return confMap.get(confHandle);
    }

    /**
     * book conf
     *
     * @param bookConfInfo bookConfInfo
     * @return call result
     */
    public int bookConference(TsdkBookConfInfo bookConfInfo) {
        if (bookConfInfo == null) {
            TsdkLogUtil.eLog(TAG, "API-bookConference,bookConfInfo is null");
            return -1;
        }
        TsdkBookConference bookConference = new TsdkBookConference(bookConfInfo);
        String conference = jsonIf.getIfGson().toJson(bookConference);
        TsdkLogUtil.iLog(TAG, "API-bookConference,bookConfInfo:" + bookConfInfo.toString());
        // The reply string returned by callJniCMD is parsed right away on the same thread, before
        // this method returns.
        String result = jsonIf.getIfService().callJniCMD(conference);
        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(result, TsdkCommonResponse.class);
        // A non-zero result is logged and then returned unchanged, so callers must check it
        // themselves.
        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-bookConference failed,result:" + response.getResult());
        }
        return response.getResult();
    }


    /**
     * cancel conf
     *
     * @param confId Conference ID
     * @return call result
     */
    public int cancelConference(String confId) {
        // TextUtils.isEmpty treats both null and "" as missing, so either one returns -1.
        if (TextUtils.isEmpty(confId)) {
            TsdkLogUtil.eLog(TAG, "API-cancelConference,confId is null");
            return -1;
        }
        TsdkCancelConference cancelConference = new TsdkCancelConference(confId);
        String conference = jsonIf.getIfGson().toJson(cancelConference);
        // Only the log line passes the conference ID through sensitiveInfoFilter; the request JSON
        // carries the ID as given.
        TsdkLogUtil.iLog(TAG, "API-cancelConference,confId:" + TsdkLogHelper.sensitiveInfoFilter(confId).get());
        String result = jsonIf.getIfService().callJniCMD(conference);
        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(result, TsdkCommonResponse.class);
        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-cancelConference failed,result:" + response.getResult());
        }
        return response.getResult();
    }

    /**
     * query conf
     *
     * @param queryReq query req
     * @return call result
     */
    public int queryConferenceList(TsdkQueryConfListReq queryReq) {
        if (queryReq == null) {
            TsdkLogUtil.eLog(TAG, "API-queryConferenceList,queryReq is null");
            return -1;
        }
        TsdkQueryConferenceList queryConferenceList = new TsdkQueryConferenceList(queryReq);
        String conference = jsonIf.getIfGson().toJson(queryConferenceList);
        TsdkLogUtil.iLog(TAG, "API-queryConferenceList,queryReq:" + queryReq.toString());
        String result = jsonIf.getIfService().callJniCMD(conference);
        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(result, TsdkCommonResponse.class);
        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-queryConferenceList failed,result:" + response.getResult());
        }
        return response.getResult();
    }

    /**
     * getVmr List
     *
     * @return call result
     */
    public int getVmrList() {
        // With no input there is no local -1 path; the result comes only from native code.
        TsdkGetVmrList getVmrList = new TsdkGetVmrList();
        String conference = jsonIf.getIfGson().toJson(getVmrList);
        TsdkLogUtil.iLog(TAG, "API-getVmrList");
        String result = jsonIf.getIfService().callJniCMD(conference);
        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(result, TsdkCommonResponse.class);
        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-getVmrList failed,result:" + response.getResult());
        }
        return response.getResult();
    }

    /**
     * updateVmrInfo
     *
     * @param vmrInfo vmrInfo
     * @return call result
     */
    public int updateVmrInfo(TsdkVmrInfo vmrInfo) {
        if (vmrInfo == null) {
            TsdkLogUtil.eLog(TAG, "API-updateVmrInfo,vmrInfo is null");
            return -1;
        }
        TsdkUpdateVmrInfo updateVmrInfo = new TsdkUpdateVmrInfo(vmrInfo);
        String conference = jsonIf.getIfGson().toJson(updateVmrInfo);
        TsdkLogUtil.iLog(TAG, "API-updateVmrInfo,vmrInfo:" + vmrInfo.toString());
        String result = jsonIf.getIfService().callJniCMD(conference);
        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(result, TsdkCommonResponse.class);
        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-updateVmrInfo failed,result:" + response.getResult());
        }
        return response.getResult();
    }

    /**
     * getTime Zone List
     *
     * @param langueType language type
     * @return call result
     */
    public int getTimeZoneList(int langueType) {
        // langueType is sent as given, with no range check here.
        TsdkGetTimeZoneList getTimeZoneList = new TsdkGetTimeZoneList(langueType);
        String conference = jsonIf.getIfGson().toJson(getTimeZoneList);
        TsdkLogUtil.iLog(TAG, "API-getTimeZoneList,langueType:" + langueType);
        String result = jsonIf.getIfService().callJniCMD(conference);
        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(result, TsdkCommonResponse.class);
        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-getTimeZoneList failed,result:" + response.getResult());
        }
        return response.getResult();
    }

    /**
     * joinConference
     *
     * @param confJoinParam confJoinParam
     * @param isVideo       isVideo
     * @param joinNumber    join number
     * @return call result
     */
    public int joinConference(TsdkConfJoinParam confJoinParam, boolean isVideo, String joinNumber) {
        // Both the join parameters and a non-empty join number are required; if either is missing,
        // -1 is returned before any request is built.
        if (confJoinParam == null) {
            TsdkLogUtil.eLog(TAG, "API-joinConference,confJoinParam is null");
            return -1;
        }
        if (TextUtils.isEmpty(joinNumber)) {
            TsdkLogUtil.eLog(TAG, "API-joinConference,joinNumber is null");
            return -1;
        }
        // isVideo is encoded as 1 or 0 in the request, and the call record below uses the same
        // encoding.
        TsdkJoinConference joinConference = new TsdkJoinConference(joinNumber, isVideo ? 1 : 0, confJoinParam);
        String conference = jsonIf.getIfGson().toJson(joinConference);
        TsdkLogUtil.iLog(TAG, "API-joinConference,confJoinParam:" + confJoinParam.toString() + "-"
                + "isVideo:" + isVideo + "-" + "joinNumber" + ":" + TsdkLogHelper.sensitiveInfoFilter(joinNumber).get());
        String result = jsonIf.getIfService().callJniCMD(conference);
        // Unlike the other calls, the reply is parsed into TsdkJoinConference.Response, whose
        // param carries the callId that native code reports for the join.
        TsdkJoinConference.Response response = jsonIf.getIfGson().fromJson(result, TsdkJoinConference.Response.class);
        if (response.result != 0) {
            TsdkLogUtil.eLog(TAG, "API-joinConference failed,result:" + response.result);
            // On failure the native result is returned and no call is registered.
            return response.result;
        }
        // Only a positive callId is registered; with a callId of 0 or below, the method still
        // returns 0 but the call manager gets no entry.
        if (response.param.callId > 0) {
            // The record describes an outgoing focus call in the OUT state: for example, callId 5
            // with isVideo true yields callId 5, isVideoCall 1, isCaller 1 and isFocus 1.
            TsdkCallInfo tsdkCallInfo = new TsdkCallInfo();
            tsdkCallInfo.setCallId(response.param.callId);
            tsdkCallInfo.setIsVideoCall(isVideo ? 1 : 0);
            tsdkCallInfo.setIsCaller(1);
            tsdkCallInfo.setIsFocus(1);
            tsdkCallInfo.setCallState(TsdkCallState.TSDK_E_CALL_STATE_OUT);
            TsdkCall call = new TsdkCall(tsdkCallInfo);
            // The new TsdkCall is stored in the call manager, reached through the TsdkManager
            // singleton.
            TsdkManager.getInstance().getCallManager().putCallMap(call);
        }
        // Returns 0 instead of response.result, which is known to be 0 at this point.
        return 0;
    }

    /**
     * checkConferencePwdExisted
     *
     * @param accessNumber accessNumber
     * @return call result
     */
    public int checkConferencePwdExisted(String accessNumber) {
        // The access number is filtered only in the log line; the request carries it as given.
        TsdkCheckConferencePwdExisted checkConferencePwdExisted = new TsdkCheckConferencePwdExisted(accessNumber);
        String conference = jsonIf.getIfGson().toJson(checkConferencePwdExisted);
        TsdkLogUtil.iLog(TAG, "API-checkConferencePwdExisted,accessNumber:"
                + TsdkLogHelper.sensitiveInfoFilter(accessNumber).get());
        String result = jsonIf.getIfService().callJniCMD(conference);
        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(result, TsdkCommonResponse.class);
        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-checkConferencePwdExisted failed,result:" + response.getResult());
        }
        return response.getResult();
    }

    /**
     * verifyConferencePwd
     *
     * @param confJoinParam confJoinParam
     * @return call result
     */
    public int verifyConferencePwd(TsdkConfJoinParam confJoinParam) {
        TsdkVerifyConferencePwd verifyConferencePwd = new TsdkVerifyConferencePwd(confJoinParam);
        String conference = jsonIf.getIfGson().toJson(verifyConferencePwd);
        // The password is not added to the log line; only whether it is empty is added.
        TsdkLogUtil.iLog(TAG, "API-verifyConferencePwd,confJoinParam:" + confJoinParam.toString()
            + ",confPassword is Empty=" + (TextUtils.isEmpty(confJoinParam.getConfPassword()) ? "true" : "false"));
        String result = jsonIf.getIfService().callJniCMD(conference);
        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(result, TsdkCommonResponse.class);
        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-verifyConferencePwd failed,result:" + response.getResult());
        }
        return response.getResult();
    }

    /**
     * join Conference By Anonymous
     *
     * @param anonymousParam anonymousParam
     * @return call result
     */
    public int joinConferenceByAnonymous(TsdkConfAnonymousJoinParam anonymousParam) {
        if (anonymousParam == null) {
            TsdkLogUtil.eLog(TAG, "API-joinConferenceByAnonymous,anonymousParam is null");
            return -1;
        }
        // An anonymous join returns only the common result, and unlike joinConference it registers
        // no call here.
        TsdkJoinConferenceByAnonymous joinConferenceByAnonymous = new TsdkJoinConferenceByAnonymous(anonymousParam);
        String conference = jsonIf.getIfGson().toJson(joinConferenceByAnonymous);
        TsdkLogUtil.iLog(TAG, "API-joinConferenceByAnonymous,anonymousParam:" + anonymousParam.toString());
        String result = jsonIf.getIfService().callJniCMD(conference);
        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(result, TsdkCommonResponse.class);
        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-joinConferenceByAnonymous failed,result:" + response.getResult());
        }
        return response.getResult();
    }
}

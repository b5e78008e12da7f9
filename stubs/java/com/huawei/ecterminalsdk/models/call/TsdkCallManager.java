// Stand-in for the conference SDK's Java layer (class TsdkCallManager), written from its callers.
package com.huawei.ecterminalsdk.models.call;

import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkCallStreamInfo;
import com.huawei.ecterminalsdk.base.TsdkMobileAuidoRoute;
import com.huawei.ecterminalsdk.base.TsdkSetMobileAudioRoute;
import com.huawei.ecterminalsdk.base.TsdkSetUserDefBandwidth;
import com.huawei.ecterminalsdk.base.TsdkStartCall;
import com.huawei.ecterminalsdk.base.TsdkUserDefBandwidthLevel;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.TsdkCommand;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Places calls, keeps the calls by id and sends the call-wide audio and media commands to the
 * engine.
 */
public class TsdkCallManager {
    private static final String TAG = "TsdkCallManager";

    private final Map<Integer, TsdkCall> callMap = new ConcurrentHashMap<>();

    /**
     * Reply of the commands that return a value: {"result","param":{...}}.
     */
    private static class Reply {
        int result;
        Param param;

        static class Param {
            int speakVolume;
            int route;
            int handle;
            TsdkCallStreamInfo streamInfo;
        }
    }

    /**
     * Returns null when no call with that id is kept.
     */
    public TsdkCall getCallByCallId(int callId) {
        return callMap.get(callId);
    }

    public void putCallMap(TsdkCall call) {
        callMap.put(call.getCallInfo().getCallId(), call);
    }

    /**
     * Removes the call under whatever id it was kept; a null call is ignored.
     */
    public void removeCallFromMap(TsdkCall call) {
        if (call != null) {
            callMap.values().remove(call);
        }
    }

    /**
     * Returns the new outgoing call, kept by its id, or null when the engine refuses it.
     */
    public TsdkCall startCall(String number, boolean isVideo, String displayName) {
        AdaptJsonInterface jsonIf = AdaptJsonInterface.getIns();
        String result = jsonIf.getIfService().callJniCMD(jsonIf.getIfGson()
                .toJson(new TsdkStartCall(number, isVideo ? 1 : 0, displayName)));
        TsdkStartCall.Response response = jsonIf.getIfGson().fromJson(result, TsdkStartCall.Response.class);
        if (response.result != 0 || response.param == null || response.param.callId <= 0) {
            TsdkLogUtil.eLog(TAG, "API-startCall failed,result:" + response.result);
            return null;
        }
        TsdkCallInfo callInfo = new TsdkCallInfo();
        callInfo.setCallId(response.param.callId);
        callInfo.setPeerNumber(number);
        callInfo.setPeerDisplayName(displayName);
        callInfo.setIsVideoCall(isVideo ? 1 : 0);
        callInfo.setIsCaller(1);
        callInfo.setCallState(TsdkCallState.TSDK_E_CALL_STATE_OUT);
        TsdkCall call = new TsdkCall(callInfo);
        putCallMap(call);
        return call;
    }

    /**
     * Returns -1 when the engine gives no volume.
     */
    public int getSpeakVolume() {
        Reply reply = new TsdkCommand(TsdkCommand.GET_SPEAK_VOLUME, "tsdk_get_speak_volume").call(Reply.class);
        return (reply.result != 0 || reply.param == null) ? -1 : reply.param.speakVolume;
    }

    public int setSpeakVolume(int volume) {
        return new TsdkCommand(TsdkCommand.SET_SPEAK_VOLUME, "tsdk_set_speak_volume").put("speakVolume", volume).send();
    }

    /**
     * Returns null when the engine gives no route or one this layer does not know.
     */
    public TsdkMobileAuidoRoute getMobileAudioRoute() {
        Reply reply = new TsdkCommand(TsdkCommand.GET_MOBILE_AUDIO_ROUTE, "tsdk_get_mobile_audio_route")
                .call(Reply.class);
        if (reply.result != 0 || reply.param == null) {
            return null;
        }
        for (TsdkMobileAuidoRoute route : TsdkMobileAuidoRoute.values()) {
            if (route.getIndex() == reply.param.route) {
                return route;
            }
        }
        return null;
    }

    public int setMobileAudioRoute(TsdkMobileAuidoRoute route) {
        return TsdkCommand.send(new TsdkSetMobileAudioRoute(route));
    }

    /**
     * Plays a media file loops times (0: once) and returns its play handle, or -1 when nothing
     * plays.
     */
    public int startPlayMedia(int loops, String mediaFile) {
        Reply reply = new TsdkCommand(TsdkCommand.START_PLAY_MEDIA, "tsdk_start_play_media")
                .put("loops", loops).put("playFile", mediaFile).call(Reply.class);
        return (reply.result != 0 || reply.param == null) ? -1 : reply.param.handle;
    }

    public int stopPlayMedia(int handle) {
        return new TsdkCommand(TsdkCommand.STOP_PLAY_MEDIA, "tsdk_stop_play_media").put("handle", handle).send();
    }

    /**
     * Returns null when the engine has no statistics for the call.
     */
    public TsdkCallStreamInfo getCallStreamInfo(int callId) {
        Reply reply = new TsdkCommand(TsdkCommand.GET_CALL_STREAM_INFO, "tsdk_get_call_stream_info")
                .put("callId", callId).call(Reply.class);
        return (reply.result != 0 || reply.param == null) ? null : reply.param.streamInfo;
    }

    public int setBfcpCallIndex(int index) {
        return new TsdkCommand(TsdkCommand.SET_BFCP_CALL_INDEX, "tsdk_set_bfcp_call_index").put("index", index).send();
    }

    public int setUserDefBandwidth(TsdkUserDefBandwidthLevel bandwidthLevel) {
        return TsdkCommand.send(new TsdkSetUserDefBandwidth(bandwidthLevel));
    }
}

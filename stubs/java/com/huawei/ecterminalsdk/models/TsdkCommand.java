// Stand-in for the conference SDK's Java layer (class TsdkCommand), written from its callers.
package com.huawei.ecterminalsdk.models;

import com.huawei.ecterminalsdk.TsdkCommonResponse;
import com.huawei.ecterminalsdk.base.TsdkCmdBase;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A command that has no bean of its own, {"cmd":id,"description":...,"param":{...}}, and the ids
 * of those commands (the engine stand-in dispatches on the same constants).
 */
public class TsdkCommand implements TsdkCmdBase {
    public static final int INIT = 65538;
    public static final int LOGIN = 66537;
    public static final int LOGOUT = 66538;
    public static final int ACCEPT_CALL = 67538;
    public static final int END_CALL = 67539;
    public static final int ADD_VIDEO = 67541;
    public static final int DEL_VIDEO = 67542;
    public static final int REPLY_ADD_VIDEO = 67543;
    public static final int MUTE_MIC = 67544;
    public static final int MUTE_SPEAKER = 67545;
    public static final int GET_SPEAK_VOLUME = 67546;
    public static final int SET_SPEAK_VOLUME = 67547;
    public static final int GET_MOBILE_AUDIO_ROUTE = 67548;
    public static final int START_PLAY_MEDIA = 67551;
    public static final int STOP_PLAY_MEDIA = 67552;
    public static final int GET_CALL_STREAM_INFO = 67553;
    public static final int SET_BFCP_CALL_INDEX = 67554;
    public static final int SET_CAMERA_PICTURE = 67555;
    public static final int SET_CAPTURE_ROTATION = 67556;
    public static final int SET_VIDEO_ORIENT = 67557;
    public static final int SET_VIDEO_WINDOW = 67558;
    public static final int SET_VIDEO_RENDER = 67559;
    public static final int LEAVE_CONFERENCE = 68537;
    public static final int END_CONFERENCE = 68538;
    public static final int LOCK_CONFERENCE = 68539;
    public static final int POSTPONE_CONFERENCE = 68540;
    public static final int REQUEST_CHAIRMAN = 68541;
    public static final int RELEASE_CHAIRMAN = 68542;
    public static final int SET_LIVE_BROADCAST = 68543;

    private static final String TAG = "TsdkCommand";

    private int cmd;

    private String description;

    private Map<String, Object> param = new LinkedHashMap<>();

    public TsdkCommand(int cmd, String description) {
        this.cmd = cmd;
        this.description = description;
    }

    /**
     * Adds one parameter; returns this command so parameters chain.
     */
    public TsdkCommand put(String name, Object value) {
        param.put(name, value);
        return this;
    }

    /**
     * Sends the command and reads the reply as the given type.
     */
    public <T> T call(Class<T> replyType) {
        AdaptJsonInterface jsonIf = AdaptJsonInterface.getIns();
        String result = jsonIf.getIfService().callJniCMD(jsonIf.getIfGson().toJson(this));
        return jsonIf.getIfGson().fromJson(result, replyType);
    }

    /**
     * Sends the command and returns the reply's result code.
     */
    public int send() {
        return send(this);
    }

    /**
     * Sends a command bean (most, not all, are TsdkCmdBase) and returns the reply's result
     * code, logging a failure.
     */
    public static int send(Object command) {
        AdaptJsonInterface jsonIf = AdaptJsonInterface.getIns();
        String json = jsonIf.getIfGson().toJson(command);
        String result = jsonIf.getIfService().callJniCMD(json);
        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(result, TsdkCommonResponse.class);
        if (response.getResult() != 0) {
            String name = command instanceof TsdkCommand ? ((TsdkCommand) command).description
                    : command.getClass().getSimpleName();
            TsdkLogUtil.eLog(TAG, "API-" + name + " failed,result:" + response.getResult());
        }
        return response.getResult();
    }
}

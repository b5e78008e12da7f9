package com.ralreria.mobilemeetingmgr.data.bean;

import java.io.Serializable;

/**
 * Call request from the home page (JS makeCall) or from a scheme link's params. Parsed by Gson, so
 * the JSON keys are the field names: callOut, displayName, callNumber, callPassword, video,
 * muteAudio, muteVideo, goBack. Serializable so it can travel as the "scheme_params" extra.
 */
public class MakeCallParams implements Serializable {
    private boolean callOut;
    private String  displayName;
    private String  callNumber;
    private String  callPassword;
    private boolean video;
    private boolean muteAudio;
    private boolean muteVideo;
    private boolean goBack;

    /**
     * true: point-to-point call to callNumber; false: join the meeting callNumber.
     */
    public boolean isCallOut() {
        return callOut;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public String getCallPassword() {
        return callPassword;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    /**
     * Whether the page should leave the meeting detail once the call has started.
     */
    public boolean isGoBack() {
        return goBack;
    }
}

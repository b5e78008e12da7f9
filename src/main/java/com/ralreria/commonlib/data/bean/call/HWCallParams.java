/*
 * Call settings for the HW meeting path. They add video, join-mode, P2P and display-name flags to
 * the number, password and mute flags that BaseCallParams holds. The overrides read and write the
 * inherited protected fields directly, so they behave exactly like the base accessors.
 */
package com.ralreria.commonlib.data.bean.call;

import com.ralreria.commonlib.data.bean.common.BaseCallParams;
import com.ralreria.commonlib.utils.log.LogUtil;

/**
 * <pre>
 *     desc   : 华为云会议参数
 * </pre>
 */
public class HWCallParams extends BaseCallParams {

    /**
     * true selects a video call, and a new instance starts as video.
     */
    private boolean isVideo = true;//音频通话or视频通话
    private boolean isJoinMode = true;//入会模式。  默认为 true。
    private boolean isP2P = false;//是否P2P。  默认为 false。
    /**
     * Has no initialiser, so it stays null until set.
     */
    private String displayName;//显示名称。

    public boolean isJoinMode() {
        return isJoinMode;
    }

    public void setJoinMode(boolean joinMode) {
        isJoinMode = joinMode;
    }

    public boolean isP2P() {
        return isP2P;
    }

    public void setP2P(boolean p2P) {
        isP2P = p2P;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    @Override
    public String getCallNumber() {
        return callNumber;
    }

    @Override
    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public boolean isMuteVideo() {
        return muteVideo;
    }

    @Override
    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }

    @Override
    public boolean isMuteAudio() {
        return muteAudio;
    }

    @Override
    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

    @Override
    public String toString() {
        // Built by plain concatenation, so unset strings print as null. Only the password goes
        // through LogUtil.commonDisplay; every other field, callNumber included, is printed as
        // stored.
        return "HWCallParams{" +
                "isVideo=" + isVideo +
                ", isJoinMode=" + isJoinMode +
                ", isP2P=" + isP2P +
                ", displayName='" + displayName + '\'' +
                ", callNumber='" + callNumber + '\'' +
                ", password='" + LogUtil.commonDisplay(password) + '\'' +
                ", muteVideo=" + muteVideo +
                ", muteAudio=" + muteAudio +
                '}';
    }
}

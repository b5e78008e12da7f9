/*
 * Mutable bean for a call on the Xy path: whether the server is a private deployment, the number,
 * meeting name, password and display name, and flags for joining muted and for leaving once the
 * call ends. Booleans default to false, so an untouched instance means public cloud, audio and
 * video on, and staying after the call; strings default to null.
 */
package com.ralreria.commonlib.data.bean.callto;

import com.ralreria.commonlib.data.bean.common.BaseCallToParams;

/**
 * <pre>
 *     desc   : 小鱼呼叫参数
 * </pre>
 */
public class XyCallToParams extends BaseCallToParams {
    private boolean isPrivate;//是否私有云
    private String callNumber;
    private String meetingName;
    private String password;
    private String displayName;
    private boolean muteAudio;
    private boolean muteVideo;
    private boolean quitWhenCallFinish;//通话结束后退出

    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * isPrivate() and setPrivate() form the bean property "private", while Gson, which reads
     * fields directly, would use the key isPrivate.
     */
    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }

    public boolean isQuitWhenCallFinish() {
        return quitWhenCallFinish;
    }

    public void setQuitWhenCallFinish(boolean quitWhenCallFinish) {
        this.quitWhenCallFinish = quitWhenCallFinish;
    }
}

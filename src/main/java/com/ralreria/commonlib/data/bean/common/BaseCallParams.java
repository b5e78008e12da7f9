/*
 * Base holder for meeting call settings: number, password and two mute flags. All four are
 * protected so that subclasses can reach them directly. Both mute flags start true, so local video
 * and audio are withheld until a caller clears them.
 */
package com.ralreria.commonlib.data.bean.common;

/**
 * <pre>
 *     desc   : 云会议参数
 * </pre>
 */
public class BaseCallParams {

    protected String callNumber;//视频号码

    protected String password;

    protected boolean muteVideo = true;//是否不上传本地视频到远端。 默认为 true。  true:不上传。
    // false: 上传到远端。

    protected boolean muteAudio = true;//是否不推送本地语音。 默认为 true。 true:不推送。

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

}

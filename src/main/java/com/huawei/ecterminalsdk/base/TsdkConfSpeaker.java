/*
 * Pairs a speaking indicator and volume with an attendee's status and base information. It is a
 * plain holder of four fields with getters and setters and no toString of its own, so printing it
 * gives Object's default text.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkConfSpeaker {
    /**
     * 声音指示，0：正常，1：正在说话
     */
    private int isSpeaking;
    /**
     * 说话音量
     */
    private int speakingVolume;
    /**
     * 与会者状态信息
     */
    private TsdkAttendeeStatusInfo statusInfo;
    /**
     * 与会者基本信息
     */
    private TsdkAttendeeBaseInfo baseInfo;

    public int getIsSpeaking() {
        return isSpeaking;
    }

    /**
     * Any int is stored; the field comment gives 0 for normal and 1 for speaking.
     */
    public void setIsSpeaking(int isSpeaking) {
        this.isSpeaking = isSpeaking;
    }

    public int getSpeakingVolume() {
        return speakingVolume;
    }

    public void setSpeakingVolume(int speakingVolume) {
        this.speakingVolume = speakingVolume;
    }

    public TsdkAttendeeStatusInfo getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(TsdkAttendeeStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    public TsdkAttendeeBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(TsdkAttendeeBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
}

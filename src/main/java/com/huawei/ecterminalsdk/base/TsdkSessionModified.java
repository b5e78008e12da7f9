/*
 * Holds the parameters of a call session after a media change: call id, local and remote
 * addresses, reinvite type, send modes for audio, video and data, SVC settings and bandwidth, each
 * with a getter and setter. Most fields are stored as given. The three send-mode setters are
 * different: they take a TsdkMediaSendMode and keep only its getIndex() value, so their getters
 * return that int rather than the enum. toString builds a log line in which the call id and both
 * addresses pass through TsdkLogHelper.sensitiveInfoFilter, and the label list passes through
 * TsdkLogHelper.listMakeUp.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

public class TsdkSessionModified {
    /* 呼叫ID */
    private int callId;
    /* 是否聚焦 */
    private int isFouces;
    /* 视频方向 */
    private TsdkVideoOrientation orientType;
    /* 本地地址 */
    private String localAddr;
    /* 远端地址 */
    private String remoteAddr;
    /* Reinvite类型 */
    private TsdkReinviteType reinviteType;
    /* 音频发送模式 */
    private int audioSendMode;
    /* 视频发送模式 */
    private int videoSendMode;
    /* 数据发送模式 */
    private int dataSendMode;
    /* 是否在低带宽下切语音 */
    private int isLowBwSwitchToAudio;
    /* 是否SVC呼叫 */
    private int isSvcCall;
    /* LableSsrc列表个数*/
    private int svcLableCount;
    /* 呼叫带宽*/
    private int bandWidth;
    /* 会议SVC类型 */
    private int svcType;

    /* LableSsrc列表 */
    private ArrayList<TsdkLableSsrcData>svcLableSsrc;

    public int getCallId() {
        return callId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public int getIsFouces() {
        return isFouces;
    }

    public void setIsFouces(int isFouces) {
        this.isFouces = isFouces;
    }

    public TsdkVideoOrientation getOrientType() {
        return orientType;
    }

    public void setOrientType(TsdkVideoOrientation orientType) {
        this.orientType = orientType;
    }

    public String getLocalAddr() {
        return localAddr;
    }

    public void setLocalAddr(String localAddr) {
        this.localAddr = localAddr;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
    }

    public TsdkReinviteType getReinviteType() {
        return reinviteType;
    }

    public void setReinviteType(TsdkReinviteType reinviteType) {
        this.reinviteType = reinviteType;
    }

    public int getAudioSendMode() {
        return audioSendMode;
    }

    /**
     * Stores only the enum's getIndex() code, so getAudioSendMode returns an int. A null argument
     * throws NullPointerException because getIndex is called on it. The video and data setters
     * below follow the same rule.
     */
    public void setAudioSendMode(TsdkMediaSendMode audioSendMode) {
        this.audioSendMode = audioSendMode.getIndex();
    }

    public int getVideoSendMode() {
        return videoSendMode;
    }

    public void setVideoSendMode(TsdkMediaSendMode videoSendMode) {
        this.videoSendMode = videoSendMode.getIndex();
    }

    public int getDataSendMode() {
        return dataSendMode;
    }

    public void setDataSendMode(TsdkMediaSendMode dataSendMode) {
        this.dataSendMode = dataSendMode.getIndex();
    }

    public int getIsLowBwSwitchToAudio() {
        return isLowBwSwitchToAudio;
    }

    public void setIsLowBwSwitchToAudio(int isCallSwitchAudio) {
        this.isLowBwSwitchToAudio = isCallSwitchAudio;
    }

    public int getIsSvcCall() {
        return isSvcCall;
    }

    public void setIsSvcCall(int isSvcCall) {
        this.isSvcCall = isSvcCall;
    }

    public int getSvcLableCount() {
        return svcLableCount;
    }

    /**
     * This count is kept apart from svcLableSsrc. Setting the list does not update the count, and
     * setting the count does not touch the list, so callers must set both for them to agree.
     */
    public void setSvcLableCount(int svcLableCount) {
        this.svcLableCount = svcLableCount;
    }

    public int getBandWidth() {
        return bandWidth;
    }

    public void setBandWidth(int bandWidth) {
        this.bandWidth = bandWidth;
    }

    public int getSvcType() {
        return svcType;
    }

    public void setSvcType(int svcType) {
        this.svcType = svcType;
    }

    public ArrayList<TsdkLableSsrcData> getSvcLableSsrc() {
        return svcLableSsrc;
    }

    /**
     * Stores the caller's list reference, so later edits to that list also change this object.
     */
    public void setSvcLableSsrc(ArrayList<TsdkLableSsrcData> svcLableSsrc) {
        this.svcLableSsrc = svcLableSsrc;
    }

    @Override
    public String toString() {
        // callId is boxed and passed through sensitiveInfoFilter, as are both addresses, and each
        // get() result is cast to String; a non-String result would throw ClassCastException. The
        // enum fields print their getIndex() value, or the text null when unset, so a missing
        // orientType or reinviteType does not throw here.
        return "TsdkSessionModified{" +
            "callId=" + (String) TsdkLogHelper.sensitiveInfoFilter(Integer.valueOf(callId)).get() +
            ", isFouces=" + isFouces +
            ", orientType=" + (orientType == null ? "null" : orientType.getIndex()) +
            ", localAddr='" + (String) TsdkLogHelper.sensitiveInfoFilter(localAddr).get() + '\'' +
            ", remoteAddr='" + (String) TsdkLogHelper.sensitiveInfoFilter(remoteAddr).get() + '\'' +
            ", reinviteType=" + (reinviteType == null ? "null" : reinviteType.getIndex()) +
            ", audioSendMode=" + audioSendMode +
            ", videoSendMode=" + videoSendMode +
            ", dataSendMode=" + dataSendMode +
            ", isLowBwSwitchToAudio=" + isLowBwSwitchToAudio +
            ", isSvcCall=" + isSvcCall +
            ", svcLableCount=" + svcLableCount +
            ", bandWidth=" + bandWidth +
            ", svcType=" + svcType +
            ", svcLableSsrc=" + TsdkLogHelper.listMakeUp(svcLableSsrc) +
            '}';
    }
}

/*
 * Status of one conference attendee, made of int flags plus a participant id. setState takes the
 * status enum but stores only its index, so getState returns an int. toString filters
 * participantId, phoneRecordId and dataUserId and prints the other fields raw.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 与会者状态信息
 *
 */
public class TsdkAttendeeStatusInfo {
    /**
     * An int flag like the others, with no field comment of its own.
     */
    private int isSelf;

    /**
     * 与会者id
     */
    private String participantId;

    /**
     * 是否在会议中
     */
    private int isPresent;

    /**
     * 是否加入数据会议
     */
    private int isJoinDataconf;

    /**
     * 是否在广播
     */
    private int isBroadcast;

    /**
     * 是否为共享持有者
     */
    private int isShareOwner;

    /**
     * 是否在数据会议
     */
    private int isOnlyInDataConf;

    /**
     * 成员忙状态
     */
    private int isAudio;

    /**
     * 与会者状态
     */
    private int state;

    /**
     * 是否发言申请
     */
    private int isReqTalk;

    /**
     * 是否有摄像头
     */
    private int hasCamera;

    /**
     * 电话记录id (tsdk记录呼入的电话记录)
     */
    private int phoneRecordId;

    /**
     * 数据会议userid 会议中唯一标识一个用户, 成员新增或重连带上
     */
    private int dataUserId;

    /**
     * 私语开关  0：关闭  1：开启
     */
    private int isAnonymous;

    /**
     * 是否举手 0：未举手, 1：已经举手
     */
    private int isHandup;

    /**
     * 静音状态
     */
    private int isMute;

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public int getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(int isPresent) {
        this.isPresent = isPresent;
    }

    public int getIsJoinDataconf() {
        return isJoinDataconf;
    }

    public void setIsJoinDataconf(int isJoinDataconf) {
        this.isJoinDataconf = isJoinDataconf;
    }

    public int getIsBroadcast() {
        return isBroadcast;
    }

    public void setIsBroadcast(int isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public int getIsShareOwner() {
        return isShareOwner;
    }

    public void setIsShareOwner(int isShareOwner) {
        this.isShareOwner = isShareOwner;
    }

    public int getIsOnlyInDataConf() {
        return isOnlyInDataConf;
    }

    public void setIsOnlyInDataConf(int isOnlyInDataConf) {
        this.isOnlyInDataConf = isOnlyInDataConf;
    }

    public int getIsAudio() {
        return isAudio;
    }

    public void setIsAudio(int isAudio) {
        this.isAudio = isAudio;
    }

    public int getState() {
        return state;
    }

    /**
     * Stores state.getIndex(), so a null argument throws NullPointerException.
     */
    public void setState(TsdkConfParticipantStatus state) {
        this.state = state.getIndex();
    }

    public int getIsReqTalk() {
        return isReqTalk;
    }

    public void setIsReqTalk(int isReqTalk) {
        this.isReqTalk = isReqTalk;
    }

    public int getHasCamera() {
        return hasCamera;
    }

    public void setHasCamera(int hasCamera) {
        this.hasCamera = hasCamera;
    }

    public int getPhoneRecordId() {
        return phoneRecordId;
    }

    public void setPhoneRecordId(int phoneRecordId) {
        this.phoneRecordId = phoneRecordId;
    }

    public int getDataUserId() {
        return dataUserId;
    }

    public void setDataUserId(int dataUserId) {
        this.dataUserId = dataUserId;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public int getIsHandup() {
        return isHandup;
    }

    public void setIsHandup(int isHandup) {
        this.isHandup = isHandup;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        // Like the other flag setters, stores any int without a range check, for example 2.
        this.isMute = isMute;
    }

    @Override
    public String toString() {
        // The two numeric ids go through sensitiveInfoFilter as well as participantId, so none of
        // the three appears raw in logs.
        return "TsdkAttendeeStatusInfo{" +
            "isSelf=" + isSelf +
            ", participantId='" + TsdkLogHelper.sensitiveInfoFilter(participantId).get() + '\'' +
            ", isPresent=" + isPresent +
            ", isJoinDataconf=" + isJoinDataconf +
            ", isBroadcast=" + isBroadcast +
            ", isShareOwner=" + isShareOwner +
            ", isOnlyInDataConf=" + isOnlyInDataConf +
            ", isAudio=" + isAudio +
            ", state=" + state +
            ", isReqTalk=" + isReqTalk +
            ", hasCamera=" + hasCamera +
            ", phoneRecordId=" + TsdkLogHelper.sensitiveInfoFilter(phoneRecordId).get() +
            ", dataUserId=" + TsdkLogHelper.sensitiveInfoFilter(dataUserId).get() +
            ", isAnonymous=" + isAnonymous +
            ", isHandup=" + isHandup +
            ", isMute=" + isMute +
            '}';
    }
}

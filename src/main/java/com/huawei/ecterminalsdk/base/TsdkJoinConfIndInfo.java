package com.huawei.ecterminalsdk.base;

public class TsdkJoinConfIndInfo {
    /**
     * 召开会议的类型
     */
    private int confEnvType;
    /**
     * 会议的callID
     */
    private int callId;
    /**
     * 会议的类型：分高清和标清会议
     */
    private int isHdConf;
    /**
     * 会议的媒体类型
     */
    private int confMediaType;
    /**
     * 会议ID
     */
    private String confId;
    /**
     * 重新加会的标志：1：重新加会 0：正常加会
     */
    private int isRejoinConf;

    /**
     *
     * @return the value of confEnvType
     */
    public int getConfEnvType() {
        return confEnvType;
    }

    /**
     *
     * @param confEnvType  of confEnvType
     */
    public void setConfEnvType(TsdkConfEnvType confEnvType) {
        // confEnvType must not be null, because its index is read at once. The getter returns that
        // int, not the enum.
        this.confEnvType = confEnvType.getIndex();
    }

    /**
     *
     * @return the value of callId
     */
    public int getCallId() {
        return callId;
    }

    /**
     *
     * @param callId  of callId
     */
    public void setCallId(int callId) {
        this.callId = callId;
    }

    /**
     *
     * @return the value of isHdConf
     */
    public int getIsHdConf() {
        return isHdConf;
    }

    /**
     *
     * @param isHdConf of isHdConf
     */
    public void setIsHdConf(int isHdConf) {
        this.isHdConf = isHdConf;
    }

    /**
     * 会议的媒体类型
     * @return the value of confMediaType
     */
    public int getConfMediaType() {
        return confMediaType;
    }

    /**
     * 会议的媒体类型
     * @param confMediaType of confMediaType
     */
    public void setConfMediaType(TsdkConfMediaType confMediaType) {
        // Same rule as confEnvType: null throws, and only the index is kept.
        this.confMediaType = confMediaType.getIndex();
    }

    /**
     *
     * @return the value of confId
     */
    public String getConfId() {
        return confId;
    }

    /**
     *
     * @param confId of confId
     */
    public void setConfId(String confId) {
        this.confId = confId;
    }

    /**
     *
     * @return the value of isRejoinConf
     */
    public int getIsRejoinConf() {
        return isRejoinConf;
    }

    /**
     *
     * @param isRejoinConf of isRejoinConf
     */
    public void setIsRejoinConf(int isRejoinConf) {
        // Stored as given. Only 1 and 0 carry the meanings in the field comment, and no check
        // enforces that.
        this.isRejoinConf = isRejoinConf;
    }

    @Override
    public String toString() {
        // callId is filtered through TsdkLogHelper before printing; confId and the other fields
        // print raw.
        return "TsdkJoinConfIndInfo{" +
                "confEnvType=" + confEnvType +
                ", callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get() +
                ", isHdConf=" + isHdConf +
                ", confMediaType=" + confMediaType +
                ", confId=" + confId +
                ", isRejoinConf=" + isRejoinConf +
                '}';
    }
}

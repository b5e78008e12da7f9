/*
 * Describes the codec in use for one call: call id, codec name, media type and codec type. The
 * media type comes in as a TsdkMediaType and is kept as its index, so getMediaType returns an int.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 通话编解码信息
 */
public class TsdkSessionCodec {
    /**
     * 呼叫id
     */
    private int callId;
    /**
     * 编解码名称
     */
    private String codecName;
    /**
     * 媒体类型
     */
    private int mediaType;
    /**
     * 编码类型
     */
    private int codecType;

    public TsdkSessionCodec() {
    }

    /**
     * mediaType.getIndex() is called without a null check, so a null media type throws
     * NullPointerException; the no-argument constructor leaves all fields at 0 or null.
     */
    public TsdkSessionCodec(int callId, String codecName, TsdkMediaType mediaType, int codecType){
        this.callId = callId;
        this.codecName = codecName;
        this.mediaType = mediaType.getIndex();
        this.codecType = codecType;
    }

    public int getCallId() {
        return callId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public String getCodecName() {
        return codecName;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(TsdkMediaType mediaType) {
        this.mediaType = mediaType.getIndex();
    }

    public int getCodecType() {
        return codecType;
    }

    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    @Override
    public String toString() {
        // Only callId goes through the sensitive-info filter; codecName and the two type codes
        // print raw.
        return "TsdkSessionCodec{" +
                "callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get() +
                ", codecName='" + codecName + '\'' +
                ", mediaType=" + mediaType +
                ", codecType=" + codecType +
                '}';
    }
}

package com.huawei.ecterminalsdk.base;

/**
 * Fields are public, so direct writes bypass the setters; both paths reach the same storage.
 */
public class TsdkDecodeInfo {
    /**
     * 当前会议的callid
     */
    public int callid;
    /**
     * 本地码流类型
     */
    public int mediatype;

    public TsdkDecodeInfo() {
    }

    public TsdkDecodeInfo(int callid, int mediatype) {
        this.callid = callid;
        this.mediatype = mediatype;
    }

    /**
     * @return the value of callid
     */
    public int getCallid() {
        return callid;
    }

    /**
     * @param callid of callid
     */
    public void setCallid(int callid) {
        this.callid = callid;
    }

    /**
     * @return the value of mediatype
     */
    public int getMediatype() {
        return mediatype;
    }

    /**
     * @param mediatype of mediatype
     */
    public void setMediatype(int mediatype) {
        this.mediatype = mediatype;
    }

    @Override
    public String toString() {
        // callid goes through TsdkLogHelper.sensitiveInfoFilter before printing; mediatype is
        // printed as is.
        return "TsdkDecodeInfo{" +
                "callid=" + TsdkLogHelper.sensitiveInfoFilter(callid).get() +
                ", mediatype=" + mediatype +
                '}';
    }
}

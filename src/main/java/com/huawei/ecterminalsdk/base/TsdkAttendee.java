/*
 * Pairs an attendee's status info with its base info, set through the constructor or the setters.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 与会者
 *
 */
public class TsdkAttendee {
    /**
     * 与会者状态
     */
    private TsdkAttendeeStatusInfo statusInfo;

    /**
     * 与会者参数
     */
    private TsdkAttendeeBaseInfo baseInfo;

    /**
     * Leaves both parts null; toString handles that case.
     */
    public TsdkAttendee() {
    }

    public TsdkAttendee(TsdkAttendeeStatusInfo statusInfo, TsdkAttendeeBaseInfo baseInfo) {
        this.statusInfo = statusInfo;
        this.baseInfo = baseInfo;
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

    @Override
    public String toString() {
        // A missing part is printed as the text "null"; a part that is present uses its own
        // toString, which applies that class's filtering.
        return "TsdkAttendee{" +
            "statusInfo=" + (statusInfo == null ? "null" : statusInfo.toString()) +
            ", baseInfo=" + (baseInfo == null ? "null" : baseInfo.toString()) +
            '}';
    }
}

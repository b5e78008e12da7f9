/*
 * Pairs an attendee's status info with its base info for a hand-up notification, both set and read
 * through plain accessors.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 举手与会者信息回调
 */
public class TsdkNotifyHandUpAttendee {

    // 举手与会者状态信息
    private TsdkAttendeeStatusInfo statusInfo;

    // 举手与会者基础信息
    private TsdkAttendeeBaseInfo baseInfo;

    public TsdkAttendeeBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(TsdkAttendeeBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public TsdkAttendeeStatusInfo getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(TsdkAttendeeStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    @Override
    public String toString() {
        // Each part is null-checked before its toString is called; the label reads
        // TsdkHandUpAttendee, not the class name, which matters when searching logs.
        return "TsdkHandUpAttendee{" +
                "statusInfo=" + (statusInfo == null ? "null" : statusInfo.toString()) +
                ", baseInfo=" + (baseInfo == null ? "null" : baseInfo.toString()) +
                '}';
    }
}

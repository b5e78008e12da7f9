/*
 * Name and URI of one attendee in a conference booking. Both are set through setters and start
 * null.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 与会者基础信息
 *
 */
public class TsdkBookAttendeeBaseInfo {
    /**
     * 与会者名字
     */
    private String attendeeName;

    /**
     * 与会者uri
     */
    private String attendeeUri;

    public String getAttendeeName() {
        return attendeeName;
    }

    public void setAttendeeName(String attendeeName) {
        this.attendeeName = attendeeName;
    }

    public String getAttendeeUri() {
        return attendeeUri;
    }

    public void setAttendeeUri(String attendeeUri) {
        this.attendeeUri = attendeeUri;
    }

    @Override
    public String toString() {
        // Both values pass through sensitiveInfoFilter, so neither the raw name nor the raw URI
        // reaches the log.
        return "TsdkBookAttendeeBaseInfo{" +
                "attendeeName='" + TsdkLogHelper.sensitiveInfoFilter(attendeeName).get() + '\'' +
                ", attendeeUri='" + TsdkLogHelper.sensitiveInfoFilter(attendeeUri).get() + '\'' +
                '}';
    }
}

/*
 * Pairs a time zone count with a list of TsdkTimeZoneInfo entries, with accessors and a log string
 * that renders the list through TsdkLogHelper.listMakeUp.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

public class TsdkTimeZoneInfoList {
    private int timeZoneNumber;
    private List<TsdkTimeZoneInfo> timeZoneInfoList;

    public int getTimeZoneNumber() {
        return timeZoneNumber;
    }

    /**
     * timeZoneNumber is independent of the list; nothing here keeps it equal to the list's size,
     * so callers set both.
     */
    public void setTimeZoneNumber(int timeZoneNumber) {
        this.timeZoneNumber = timeZoneNumber;
    }

    public List<TsdkTimeZoneInfo> getTimeZoneInfoList() {
        return timeZoneInfoList;
    }

    public void setTimeZoneInfoList(List<TsdkTimeZoneInfo> timeZoneInfoList) {
        this.timeZoneInfoList = timeZoneInfoList;
    }

    @Override
    public String toString() {
        return "TsdkTimeZoneInfoList{" +
                "timeZoneNumber=" + timeZoneNumber +
                ", timeZoneInfoList=" + TsdkLogHelper.listMakeUp(timeZoneInfoList) +
                "}";
    }
}

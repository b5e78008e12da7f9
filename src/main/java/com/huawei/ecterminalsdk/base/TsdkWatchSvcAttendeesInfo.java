/*
 * Groups the attendees to watch in an SVC conference as a count plus a list of
 * TsdkWatchSvcAttendees. It has getters and setters, and toString formats the list through
 * TsdkLogHelper.listMakeUp.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

/**
 * 观看SVC与会者的参数
 *
 */
public class TsdkWatchSvcAttendeesInfo {
    private int watchAttendeeNum;
    private List<TsdkWatchSvcAttendees> watchAttendeeList;

    public TsdkWatchSvcAttendeesInfo() {
    }

    /**
     * The count and the list are stored independently, and nothing keeps them equal. After
     * changing the list, a caller has to set the count as well if the two are to agree.
     */
    public TsdkWatchSvcAttendeesInfo(int watchAttendeeNum, List<TsdkWatchSvcAttendees> watchAttendeeList) {
        this.watchAttendeeNum = watchAttendeeNum;
        this.watchAttendeeList = watchAttendeeList;
    }

    public int getWatchAttendeeNum() {
        return watchAttendeeNum;
    }

    public void setWatchAttendeeNum(int watchAttendeeNum) {
        this.watchAttendeeNum = watchAttendeeNum;
    }

    public List<TsdkWatchSvcAttendees> getWatchAttendeeList() {
        return watchAttendeeList;
    }

    public void setWatchAttendeeList(List<TsdkWatchSvcAttendees> watchAttendeeList) {
        this.watchAttendeeList = watchAttendeeList;
    }

    @Override
    public String toString() {
        return "TsdkWatchSvcAttendeesInfo{" +
                "watchAttendeeNum=" + watchAttendeeNum +
                ", watchAttendeeList=" + TsdkLogHelper.listMakeUp(watchAttendeeList) +
                '}';
    }
}

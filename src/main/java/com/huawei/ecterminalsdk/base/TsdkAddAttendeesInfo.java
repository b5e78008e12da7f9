/*
 * Request holder for adding conference attendees: a count and a list of attendee entries. The
 * count is a separate field and nothing checks it against the list's size.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

public class TsdkAddAttendeesInfo {
    private int attendeeNum;
    /**
     * Null until setAttendeeList is called. The list is kept by reference, so later changes to it
     * show through here.
     */
    private List<TsdkConfAttendeeInfo> attendeeList = null;

    public int getAttendeeNum() {
        return attendeeNum;
    }

    public void setAttendeeNum(int attendeeNum) {
        this.attendeeNum = attendeeNum;
    }

    public List<TsdkConfAttendeeInfo> getAttendeeList() {
        return attendeeList;
    }

    public void setAttendeeList(List<TsdkConfAttendeeInfo> attendeeList) {
        this.attendeeList = attendeeList;
    }

    @Override
    public String toString() {
        return "TsdkAddAttendeesInfo{" +
                "attendeeNum=" + attendeeNum +
                ", attendeeList=" + TsdkLogHelper.listMakeUp(attendeeList) +
                '}';
    }
}

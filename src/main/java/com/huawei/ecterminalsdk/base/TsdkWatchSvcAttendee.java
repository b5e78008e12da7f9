/*
 * Builds the command for watching SVC attendees: a fixed code and name with a Param holding a
 * conference handle and a TsdkWatchSvcAttendeesInfo, both set only by the constructor.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkWatchSvcAttendee {

    private int cmd = 0x10C11;

    private String description = "tsdk_watch_svc_attendee";

    private Param param;

    public TsdkWatchSvcAttendee(int confHandle, TsdkWatchSvcAttendeesInfo watchAttendeeInfo) {
        this.param = new Param();
        this.param.confHandle = confHandle;
        this.param.watchAttendeeInfo = watchAttendeeInfo;
    }

    static class Param {
        private int confHandle;
        private TsdkWatchSvcAttendeesInfo watchAttendeeInfo;
    }
}

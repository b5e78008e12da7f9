/*
 * Wraps a watching-attendee result in a public Param holding the conference handle and the watched
 * attendee; the outer class has no accessors or toString, so callers reach the data through the
 * param field directly.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 观看与会者成功回调
 */
public class TsdkOnEvtAvcWatchingAttendeeInd {

    public Param param;

    public static class Param {

        /**
         * sdk会议handle
         */
        private int handle;

        /**
         * 观看的与会者信息
         */
        private TsdkAttendee attendeeInfo;

        public int getHandle() {
            return handle;
        }

        public void setHandle(int handle) {
            this.handle = handle;
        }

        public TsdkAttendee getAttendeeInfo() {
            return attendeeInfo;
        }

        public void setAttendeeInfo(TsdkAttendee attendeeInfo) {
            this.attendeeInfo = attendeeInfo;
        }

        @Override
        public String toString() {
            // attendeeInfo is null-checked, so printing a Param never throws on a missing
            // attendee.
            return "{" +
                    "handle=" + handle +
                    ", attendeeInfo=" + (attendeeInfo == null ? "null" : attendeeInfo.toString()) +
                    '}';
        }
    }
}

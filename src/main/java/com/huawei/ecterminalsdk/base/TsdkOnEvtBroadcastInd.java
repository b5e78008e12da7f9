/*
 * Carries a broadcast result as a public Param with an int success flag and the broadcast
 * attendee; the outer class prints with Object's default toString, so log param itself to get
 * readable output.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 当前广播结果结构体
 */
public class TsdkOnEvtBroadcastInd {

    public Param param;

    public static class Param {

        /**
         * 是否广播成功
         */
        private int isBroadcast;

        /**
         * 广播与会者信息
         */
        private TsdkAttendee broadcastAttendee;

        public TsdkAttendee getBroadcastAttendee() {
            return broadcastAttendee;
        }

        public void setBroadcastAttendee(TsdkAttendee broadcastAttendee) {
            this.broadcastAttendee = broadcastAttendee;
        }

        /**
         * isBroadcast is a plain int, not a boolean, and this class does not interpret its values.
         */
        public int getIsBroadcast() {
            return isBroadcast;
        }

        public void setIsBroadcast(int isBroadcast) {
            this.isBroadcast = isBroadcast;
        }

        @Override
        public String toString() {
            return "{" +
                    "isBroadcast=" + isBroadcast +
                    ", broadcastAttendee=" + (broadcastAttendee == null ? "null" : broadcastAttendee.toString()) +
                    '}';
        }

    }
}

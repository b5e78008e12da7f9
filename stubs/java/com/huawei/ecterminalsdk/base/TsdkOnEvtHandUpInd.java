// Stand-in for the conference SDK's Java layer (class TsdkOnEvtHandUpInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * An attendee raised or lowered a hand.
 */
public class TsdkOnEvtHandUpInd {
    public Param param;

    public static class Param {
        public TsdkNotifyHandUpAttendee handUpAttendee;

        @Override
        public String toString() {
            return "{handUpAttendee=" + handUpAttendee + "}";
        }
    }
}

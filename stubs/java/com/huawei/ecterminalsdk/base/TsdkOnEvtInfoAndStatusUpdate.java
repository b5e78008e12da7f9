// Stand-in for the conference SDK's Java layer (class TsdkOnEvtInfoAndStatusUpdate), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Conference information and attendee states changed.
 */
public class TsdkOnEvtInfoAndStatusUpdate {
    public Param param;

    public static class Param {
        public int handle;
        public TsdkConfStatusInfo confStatus;

        @Override
        public String toString() {
            return "{handle=" + handle +
                    ", confStatus=" + confStatus + "}";
        }
    }
}

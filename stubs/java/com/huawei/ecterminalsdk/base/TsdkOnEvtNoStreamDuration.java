// Stand-in for the conference SDK's Java layer (class TsdkOnEvtNoStreamDuration), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * How long no media stream has arrived.
 */
public class TsdkOnEvtNoStreamDuration {
    public Param param;

    public static class Param {
        public int duration;

        @Override
        public String toString() {
            return "{duration=" + duration + "}";
        }
    }
}

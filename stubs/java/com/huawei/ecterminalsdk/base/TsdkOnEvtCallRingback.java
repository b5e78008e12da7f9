// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCallRingback), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The peer is ringing.
 */
public class TsdkOnEvtCallRingback {
    public Param param;

    public static class Param {
        public int callId;

        @Override
        public String toString() {
            return "{callId=" + callId + "}";
        }
    }
}

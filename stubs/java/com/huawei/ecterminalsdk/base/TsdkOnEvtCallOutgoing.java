// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCallOutgoing), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * An outgoing call was placed.
 */
public class TsdkOnEvtCallOutgoing {
    public Param param;

    public static class Param {
        public int callId;
        public TsdkCallInfo callInfo;

        @Override
        public String toString() {
            return "{callId=" + callId +
                    ", callInfo=" + callInfo + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCallEnded), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A call ended.
 */
public class TsdkOnEvtCallEnded {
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

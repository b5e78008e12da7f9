// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCallDestroy), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A call was released.
 */
public class TsdkOnEvtCallDestroy {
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

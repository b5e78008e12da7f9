// Stand-in for the conference SDK's Java layer (class TsdkOnEvtEndcallFailed), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Ending a call failed.
 */
public class TsdkOnEvtEndcallFailed {
    public Param param;

    public static class Param {
        public int callId;
        public int result;

        @Override
        public String toString() {
            return "{callId=" + callId +
                    ", result=" + result + "}";
        }
    }
}

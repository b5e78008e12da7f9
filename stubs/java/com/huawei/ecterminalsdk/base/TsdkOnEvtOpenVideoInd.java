// Stand-in for the conference SDK's Java layer (class TsdkOnEvtOpenVideoInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Video was added to a call.
 */
public class TsdkOnEvtOpenVideoInd {
    public Param param;

    public static class Param {
        public int callId;

        @Override
        public String toString() {
            return "{callId=" + callId + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCloseVideoInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Video was removed from a call.
 */
public class TsdkOnEvtCloseVideoInd {
    public Param param;

    public static class Param {
        public int callId;

        @Override
        public String toString() {
            return "{callId=" + callId + "}";
        }
    }
}

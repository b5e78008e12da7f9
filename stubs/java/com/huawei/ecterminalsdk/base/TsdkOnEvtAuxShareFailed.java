// Stand-in for the conference SDK's Java layer (class TsdkOnEvtAuxShareFailed), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Sharing auxiliary data failed.
 */
public class TsdkOnEvtAuxShareFailed {
    public Param param;

    public static class Param {
        public int callId;
        public int errorType;

        @Override
        public String toString() {
            return "{callId=" + callId +
                    ", errorType=" + errorType + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtAuxSending), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Auxiliary data (screen share) is being sent.
 */
public class TsdkOnEvtAuxSending {
    public Param param;

    public static class Param {
        public int callId;

        @Override
        public String toString() {
            return "{callId=" + callId + "}";
        }
    }
}

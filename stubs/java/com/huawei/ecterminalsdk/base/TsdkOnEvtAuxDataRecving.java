// Stand-in for the conference SDK's Java layer (class TsdkOnEvtAuxDataRecving), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Auxiliary data is being received.
 */
public class TsdkOnEvtAuxDataRecving {
    public Param param;

    public static class Param {
        public int callId;

        @Override
        public String toString() {
            return "{callId=" + callId + "}";
        }
    }
}

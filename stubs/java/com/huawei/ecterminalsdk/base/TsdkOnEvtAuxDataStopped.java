// Stand-in for the conference SDK's Java layer (class TsdkOnEvtAuxDataStopped), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Auxiliary data stopped.
 */
public class TsdkOnEvtAuxDataStopped {
    public Param param;

    public static class Param {
        public int callId;

        @Override
        public String toString() {
            return "{callId=" + callId + "}";
        }
    }
}

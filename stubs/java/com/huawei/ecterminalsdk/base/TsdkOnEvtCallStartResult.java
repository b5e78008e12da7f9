// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCallStartResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of starting a call.
 */
public class TsdkOnEvtCallStartResult {
    public Param param;

    public static class Param {
        public int callId;
        public int result;
        public String reasonDescription;

        @Override
        public String toString() {
            return "{callId=" + callId +
                    ", result=" + result +
                    ", reasonDescription=" + reasonDescription + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtUpdateVmrInfoResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of updating a virtual meeting room.
 */
public class TsdkOnEvtUpdateVmrInfoResult {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;

        @Override
        public String toString() {
            return "{result=" + result +
                    ", reasonDescription=" + reasonDescription + "}";
        }
    }
}

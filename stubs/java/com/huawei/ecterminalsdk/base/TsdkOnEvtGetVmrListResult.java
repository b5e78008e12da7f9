// Stand-in for the conference SDK's Java layer (class TsdkOnEvtGetVmrListResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of querying the virtual meeting rooms.
 */
public class TsdkOnEvtGetVmrListResult {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;
        public TsdkVmrInfo tokenInfo;

        @Override
        public String toString() {
            return "{result=" + result +
                    ", reasonDescription=" + reasonDescription +
                    ", tokenInfo=" + tokenInfo + "}";
        }
    }
}

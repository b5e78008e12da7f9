// Stand-in for the conference SDK's Java layer (class TsdkOnEvtAccelerationCapability), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Whether hardware acceleration is supported (1 = yes).
 */
public class TsdkOnEvtAccelerationCapability {
    public Param param;

    public static class Param {
        public int supportHdAcc;

        @Override
        public String toString() {
            return "{supportHdAcc=" + supportHdAcc + "}";
        }
    }
}

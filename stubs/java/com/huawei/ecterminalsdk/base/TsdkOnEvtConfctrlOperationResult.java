// Stand-in for the conference SDK's Java layer (class TsdkOnEvtConfctrlOperationResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of a conference control operation.
 */
public class TsdkOnEvtConfctrlOperationResult {
    public Param param;

    public static class Param {
        public int handle;
        public TsdkConfOperationResult resultInfo;

        @Override
        public String toString() {
            return "{handle=" + handle +
                    ", resultInfo=" + resultInfo + "}";
        }
    }
}

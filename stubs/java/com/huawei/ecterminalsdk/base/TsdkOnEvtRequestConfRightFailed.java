// Stand-in for the conference SDK's Java layer (class TsdkOnEvtRequestConfRightFailed), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Getting conference control rights failed.
 */
public class TsdkOnEvtRequestConfRightFailed {
    public Param param;

    public static class Param {
        public int handle;
        public int result;
        public String reasonDescription;

        @Override
        public String toString() {
            return "{handle=" + handle +
                    ", result=" + result +
                    ", reasonDescription=" + reasonDescription + "}";
        }
    }
}

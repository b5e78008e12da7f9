// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCancelConfResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of cancelling a conference.
 */
public class TsdkOnEvtCancelConfResult {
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

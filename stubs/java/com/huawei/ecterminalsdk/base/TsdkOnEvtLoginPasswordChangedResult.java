// Stand-in for the conference SDK's Java layer (class TsdkOnEvtLoginPasswordChangedResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of a password change.
 */
public class TsdkOnEvtLoginPasswordChangedResult {
    public Param param;

    public static class Param {
        public TsdkFailedInfo failedInfo;
        public int reasonCode;
        public String reasonDescription;

        @Override
        public String toString() {
            return "{failedInfo=" + failedInfo +
                    ", reasonCode=" + reasonCode +
                    ", reasonDescription=" + reasonDescription + "}";
        }
    }
}

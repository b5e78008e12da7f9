// Stand-in for the conference SDK's Java layer (class TsdkOnEvtGetTempUserResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of asking for a temporary user.
 */
public class TsdkOnEvtGetTempUserResult {
    public Param param;

    public static class Param {
        public int userId;
        public int reasonCode;
        public String reasonDescription;

        @Override
        public String toString() {
            return "{userId=" + userId +
                    ", reasonCode=" + reasonCode +
                    ", reasonDescription=" + reasonDescription + "}";
        }
    }
}

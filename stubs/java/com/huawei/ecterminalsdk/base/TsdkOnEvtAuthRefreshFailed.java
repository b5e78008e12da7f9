// Stand-in for the conference SDK's Java layer (class TsdkOnEvtAuthRefreshFailed), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Refreshing the sign-in token failed.
 */
public class TsdkOnEvtAuthRefreshFailed {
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

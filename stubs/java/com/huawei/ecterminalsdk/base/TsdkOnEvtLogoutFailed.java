// Stand-in for the conference SDK's Java layer (class TsdkOnEvtLogoutFailed), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Sign-out failed.
 */
public class TsdkOnEvtLogoutFailed {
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

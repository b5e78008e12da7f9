// Stand-in for the conference SDK's Java layer (class TsdkOnEvtFirstLoginPasswordChange), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The password must be changed at first sign-in.
 */
public class TsdkOnEvtFirstLoginPasswordChange {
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

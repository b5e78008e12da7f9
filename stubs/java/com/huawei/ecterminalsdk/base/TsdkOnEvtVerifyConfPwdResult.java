// Stand-in for the conference SDK's Java layer (class TsdkOnEvtVerifyConfPwdResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of verifying a conference password.
 */
public class TsdkOnEvtVerifyConfPwdResult {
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

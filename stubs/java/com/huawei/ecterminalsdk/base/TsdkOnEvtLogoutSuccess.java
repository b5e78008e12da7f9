// Stand-in for the conference SDK's Java layer (class TsdkOnEvtLogoutSuccess), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Sign-out finished.
 */
public class TsdkOnEvtLogoutSuccess {
    public Param param;

    public static class Param {
        public int userId;
        public int serviceAccountType;
        public TsdkLogoutSuccessInfo logoutInfo;

        @Override
        public String toString() {
            return "{userId=" + userId +
                    ", serviceAccountType=" + serviceAccountType +
                    ", logoutInfo=" + logoutInfo + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtForceLogout), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The service signed this account out.
 */
public class TsdkOnEvtForceLogout {
    public Param param;

    public static class Param {
        public int userId;
        public int serviceAccountType;
        public TsdkForceLogoutInfo forceLogoutInfo;

        @Override
        public String toString() {
            return "{userId=" + userId +
                    ", serviceAccountType=" + serviceAccountType +
                    ", forceLogoutInfo=" + forceLogoutInfo + "}";
        }
    }
}

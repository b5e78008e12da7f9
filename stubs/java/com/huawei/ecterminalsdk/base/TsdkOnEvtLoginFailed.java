// Stand-in for the conference SDK's Java layer (class TsdkOnEvtLoginFailed), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Sign-in failed.
 */
public class TsdkOnEvtLoginFailed {
    public Param param;

    public static class Param {
        public int userId;
        public int serviceAccountType;
        public TsdkLoginFailedInfo loginFailedInfo;

        @Override
        public String toString() {
            return "{userId=" + userId +
                    ", serviceAccountType=" + serviceAccountType +
                    ", loginFailedInfo=" + loginFailedInfo + "}";
        }
    }
}

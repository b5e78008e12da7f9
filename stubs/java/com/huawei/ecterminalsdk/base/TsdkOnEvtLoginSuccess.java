// Stand-in for the conference SDK's Java layer (class TsdkOnEvtLoginSuccess), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Sign-in succeeded.
 */
public class TsdkOnEvtLoginSuccess {
    public Param param;

    public static class Param {
        public int userId;
        public int serviceAccountType;
        public TsdkLoginSuccessInfo loginSuccessInfo;

        @Override
        public String toString() {
            return "{userId=" + userId +
                    ", serviceAccountType=" + serviceAccountType +
                    ", loginSuccessInfo=" + loginSuccessInfo + "}";
        }
    }
}

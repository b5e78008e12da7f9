// Stand-in for the conference SDK's Java layer (class TsdkOnEvtLoginGetUserInfoResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The signed-in user's details.
 */
public class TsdkOnEvtLoginGetUserInfoResult {
    public Param param;

    public static class Param {
        public int reasonCode;
        public TsdkUserInfoParam userInfoParam;

        @Override
        public String toString() {
            return "{reasonCode=" + reasonCode +
                    ", userInfoParam=" + userInfoParam + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtLoginStatus), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Online status of the sign-in (0 = online).
 */
public class TsdkOnEvtLoginStatus {
    public Param param;

    public static class Param {
        public int onlineStatus;

        @Override
        public String toString() {
            return "{onlineStatus=" + onlineStatus + "}";
        }
    }
}

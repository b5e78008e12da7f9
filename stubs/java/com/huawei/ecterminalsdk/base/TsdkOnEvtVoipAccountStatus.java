// Stand-in for the conference SDK's Java layer (class TsdkOnEvtVoipAccountStatus), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The VoIP account of the signed-in user.
 */
public class TsdkOnEvtVoipAccountStatus {
    public Param param;

    public static class Param {
        public int userId;
        public TsdkVoipAccountInfo voipAccountInfo;

        @Override
        public String toString() {
            return "{userId=" + userId +
                    ", voipAccountInfo=" + voipAccountInfo + "}";
        }
    }
}

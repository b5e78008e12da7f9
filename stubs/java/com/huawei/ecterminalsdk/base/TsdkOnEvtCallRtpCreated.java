// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCallRtpCreated), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The media channel of a call was created.
 */
public class TsdkOnEvtCallRtpCreated {
    public Param param;

    public static class Param {
        public int callId;

        @Override
        public String toString() {
            return "{callId=" + callId + "}";
        }
    }
}

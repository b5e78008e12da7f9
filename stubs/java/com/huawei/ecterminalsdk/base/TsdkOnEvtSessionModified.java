// Stand-in for the conference SDK's Java layer (class TsdkOnEvtSessionModified), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The media session of a call changed.
 */
public class TsdkOnEvtSessionModified {
    public Param param;

    public static class Param {
        public int callId;
        public TsdkSessionModified sessionInfo;

        @Override
        public String toString() {
            return "{callId=" + callId +
                    ", sessionInfo=" + sessionInfo + "}";
        }
    }
}

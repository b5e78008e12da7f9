// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCallConnected), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A call connected.
 */
public class TsdkOnEvtCallConnected {
    public Param param;

    public static class Param {
        public int callId;
        public TsdkCallInfo callInfo;
        public int isRejoinConf;

        @Override
        public String toString() {
            return "{callId=" + callId +
                    ", callInfo=" + callInfo +
                    ", isRejoinConf=" + isRejoinConf + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtRefuseOpenVideoInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The peer refused to add video.
 */
public class TsdkOnEvtRefuseOpenVideoInd {
    public Param param;

    public static class Param {
        public int callId;

        @Override
        public String toString() {
            return "{callId=" + callId + "}";
        }
    }
}

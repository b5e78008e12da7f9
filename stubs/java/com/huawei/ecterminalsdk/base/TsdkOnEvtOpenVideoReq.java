// Stand-in for the conference SDK's Java layer (class TsdkOnEvtOpenVideoReq), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The peer asks to add video.
 */
public class TsdkOnEvtOpenVideoReq {
    public Param param;

    public static class Param {
        public int callId;
        public int orientType;

        @Override
        public String toString() {
            return "{callId=" + callId +
                    ", orientType=" + orientType + "}";
        }
    }
}

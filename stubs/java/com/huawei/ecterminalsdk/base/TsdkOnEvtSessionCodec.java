// Stand-in for the conference SDK's Java layer (class TsdkOnEvtSessionCodec), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The codec of a call.
 */
public class TsdkOnEvtSessionCodec {
    public Param param;

    public static class Param {
        public int callId;
        public TsdkSessionCodec codecInfo;

        @Override
        public String toString() {
            return "{callId=" + callId +
                    ", codecInfo=" + codecInfo + "}";
        }
    }
}

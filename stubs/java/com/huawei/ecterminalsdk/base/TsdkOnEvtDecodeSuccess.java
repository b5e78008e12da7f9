// Stand-in for the conference SDK's Java layer (class TsdkOnEvtDecodeSuccess), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A video stream was decoded.
 */
public class TsdkOnEvtDecodeSuccess {
    public Param param;

    public static class Param {
        public TsdkDecodeInfo decodeinfo;

        @Override
        public String toString() {
            return "{decodeinfo=" + decodeinfo + "}";
        }
    }
}

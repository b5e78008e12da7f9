// Stand-in for the conference SDK's Java layer (class TsdkOnEvtConfIncomingInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * An incoming conference.
 */
public class TsdkOnEvtConfIncomingInd {
    public Param param;

    public static class Param {
        public int handle;
        public int callId;
        public TsdkConfIncomingInfo confIncomingInfo;

        @Override
        public String toString() {
            return "{handle=" + handle +
                    ", callId=" + callId +
                    ", confIncomingInfo=" + confIncomingInfo + "}";
        }
    }
}

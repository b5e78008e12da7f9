// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCallIncoming), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * An incoming call.
 */
public class TsdkOnEvtCallIncoming {
    public Param param;

    public static class Param {
        public TsdkCallInfo callInfo;
        public int maybeVideoCall;

        @Override
        public String toString() {
            return "{callInfo=" + callInfo +
                    ", maybeVideoCall=" + maybeVideoCall + "}";
        }
    }
}

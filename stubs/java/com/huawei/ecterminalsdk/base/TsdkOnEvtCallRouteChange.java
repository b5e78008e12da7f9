// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCallRouteChange), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The audio route of a call changed.
 */
public class TsdkOnEvtCallRouteChange {
    public Param param;

    public static class Param {
        public int callId;
        public int route;

        @Override
        public String toString() {
            return "{callId=" + callId +
                    ", route=" + route + "}";
        }
    }
}

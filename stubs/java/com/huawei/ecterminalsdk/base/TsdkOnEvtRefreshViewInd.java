// Stand-in for the conference SDK's Java layer (class TsdkOnEvtRefreshViewInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A video view must be refreshed.
 */
public class TsdkOnEvtRefreshViewInd {
    public Param param;

    public static class Param {
        public int callId;
        public TsdkVideoViewRefresh refreshInfo;

        @Override
        public String toString() {
            return "{callId=" + callId +
                    ", refreshInfo=" + refreshInfo + "}";
        }
    }
}

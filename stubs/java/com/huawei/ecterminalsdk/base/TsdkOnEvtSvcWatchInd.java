// Stand-in for the conference SDK's Java layer (class TsdkOnEvtSvcWatchInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Which SVC attendees are being watched.
 */
public class TsdkOnEvtSvcWatchInd {
    public Param param;

    public static class Param {
        public int handle;
        public TsdkSvcWatchInfo svcWatchInfo;

        @Override
        public String toString() {
            return "{handle=" + handle +
                    ", svcWatchInfo=" + svcWatchInfo + "}";
        }
    }
}

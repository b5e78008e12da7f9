// Stand-in for the conference SDK's Java layer (class TsdkOnEvtSvcWatchPolicyInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The SVC watch policy.
 */
public class TsdkOnEvtSvcWatchPolicyInd {
    public Param param;

    public static class Param {
        public int policy;

        @Override
        public String toString() {
            return "{policy=" + policy + "}";
        }
    }
}

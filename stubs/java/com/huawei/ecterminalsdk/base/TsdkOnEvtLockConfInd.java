// Stand-in for the conference SDK's Java layer (class TsdkOnEvtLockConfInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The conference was locked or unlocked (1 = locked).
 */
public class TsdkOnEvtLockConfInd {
    public Param param;

    public static class Param {
        public int isLock;

        @Override
        public String toString() {
            return "{isLock=" + isLock + "}";
        }
    }
}

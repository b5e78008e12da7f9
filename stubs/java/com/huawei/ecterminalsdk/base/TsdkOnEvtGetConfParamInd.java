// Stand-in for the conference SDK's Java layer (class TsdkOnEvtGetConfParamInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Conference parameters handed out after sign-in.
 */
public class TsdkOnEvtGetConfParamInd {
    public Param param;

    public static class Param {
        public int userId;
        public TsdkConfParam confParam;

        @Override
        public String toString() {
            return "{userId=" + userId +
                    ", confParam=" + confParam + "}";
        }
    }
}

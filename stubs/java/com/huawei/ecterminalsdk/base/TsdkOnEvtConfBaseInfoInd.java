// Stand-in for the conference SDK's Java layer (class TsdkOnEvtConfBaseInfoInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Basic information of the current conference.
 */
public class TsdkOnEvtConfBaseInfoInd {
    public Param param;

    public static class Param {
        public TsdkConfBaseInfo confBaseInfo;

        @Override
        public String toString() {
            return "{confBaseInfo=" + confBaseInfo + "}";
        }
    }
}

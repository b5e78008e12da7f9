// Stand-in for the conference SDK's Java layer (class TsdkOnEvtAuxTokenOwnerInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The owner of the auxiliary data token changed.
 */
public class TsdkOnEvtAuxTokenOwnerInd {
    public Param param;

    public static class Param {
        public TsdkAuxTokenOwnerInd attendeeInfo;

        @Override
        public String toString() {
            return "{attendeeInfo=" + attendeeInfo + "}";
        }
    }
}

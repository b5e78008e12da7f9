// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCheckInResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of checking in to a conference.
 */
public class TsdkOnEvtCheckInResult {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;

        @Override
        public String toString() {
            return "{result=" + result +
                    ", reasonDescription=" + reasonDescription + "}";
        }
    }
}

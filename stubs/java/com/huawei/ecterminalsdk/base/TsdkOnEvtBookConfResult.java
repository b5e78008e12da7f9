// Stand-in for the conference SDK's Java layer (class TsdkOnEvtBookConfResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of booking a conference.
 */
public class TsdkOnEvtBookConfResult {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;
        public TsdkConfBaseInfo confBaseInfo;

        @Override
        public String toString() {
            return "{result=" + result +
                    ", reasonDescription=" + reasonDescription +
                    ", confBaseInfo=" + confBaseInfo + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtJoinConfResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of joining a conference.
 */
public class TsdkOnEvtJoinConfResult {
    public Param param;

    public static class Param {
        public int handle;
        public int result;
        public String reasonDescription;
        public TsdkJoinConfIndInfo info;

        @Override
        public String toString() {
            return "{handle=" + handle +
                    ", result=" + result +
                    ", reasonDescription=" + reasonDescription +
                    ", info=" + info + "}";
        }
    }
}

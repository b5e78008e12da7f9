// Stand-in for the conference SDK's Java layer (class TsdkOnEvtLogUploadResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of a log upload.
 */
public class TsdkOnEvtLogUploadResult {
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

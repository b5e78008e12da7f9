// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCertVerifyFailedResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A certificate failed verification.
 */
public class TsdkOnEvtCertVerifyFailedResult {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;
        public TsdkCertDateResult certDate;

        @Override
        public String toString() {
            return "{result=" + result +
                    ", reasonDescription=" + reasonDescription +
                    ", certDate=" + certDate + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCertUpdateResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of a certificate update.
 */
public class TsdkOnEvtCertUpdateResult {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;
        public TsdkUpdateCertResult updateCertResult;

        @Override
        public String toString() {
            return "{result=" + result +
                    ", reasonDescription=" + reasonDescription +
                    ", updateCertResult=" + updateCertResult + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCertVersionResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Versions of the installed certificates.
 */
public class TsdkOnEvtCertVersionResult {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;
        public TsdkCertVersionResult certVersionResult;

        @Override
        public String toString() {
            return "{result=" + result +
                    ", reasonDescription=" + reasonDescription +
                    ", certVersionResult=" + certVersionResult + "}";
        }
    }
}

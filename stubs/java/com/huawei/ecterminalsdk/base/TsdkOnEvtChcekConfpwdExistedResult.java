// Stand-in for the conference SDK's Java layer (class TsdkOnEvtChcekConfpwdExistedResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Whether a conference needs a password.
 */
public class TsdkOnEvtChcekConfpwdExistedResult {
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

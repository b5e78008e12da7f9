// Stand-in for the conference SDK's Java layer (class TsdkOnEvtAuthType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The authentication type in use.
 */
public class TsdkOnEvtAuthType extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public int authType;

        @Override
        public String toString() {
            return "{authType=" + authType + "}";
        }
    }
}

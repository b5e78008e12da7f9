// Stand-in for the conference SDK's Java layer (class TsdkonEvtReferNotify), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The call was referred elsewhere.
 */
public class TsdkonEvtReferNotify extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        @Override
        public String toString() {
            return "{}";
        }
    }
}

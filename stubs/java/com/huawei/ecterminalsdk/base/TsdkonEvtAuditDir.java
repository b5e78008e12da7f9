// Stand-in for the conference SDK's Java layer (class TsdkonEvtAuditDir), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Direction of the audit sites (0 or 1).
 */
public class TsdkonEvtAuditDir extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public int directionType;

        @Override
        public String toString() {
            return "{directionType=" + directionType + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtRequestAuditSiteSwitchResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of switching the audit site.
 */
public class TsdkOnEvtRequestAuditSiteSwitchResult extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        @Override
        public String toString() {
            return "{}";
        }
    }
}

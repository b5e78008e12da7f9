// Stand-in for the conference SDK's Java layer (class TsdkOnEvtLdapStartServiceResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of starting the LDAP service.
 */
public class TsdkOnEvtLdapStartServiceResult {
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

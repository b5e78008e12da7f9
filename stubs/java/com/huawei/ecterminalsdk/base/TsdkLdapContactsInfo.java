// Stand-in for the conference SDK's Java layer (class TsdkLdapContactsInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A contact found by an LDAP search. No caller reads a field of it.
 */
public class TsdkLdapContactsInfo {
}

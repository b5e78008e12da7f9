// Stand-in for the conference SDK's Java layer (class TsdkPageCookieData), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A paging cookie of an LDAP search. No caller reads a field of it.
 */
public class TsdkPageCookieData {
}

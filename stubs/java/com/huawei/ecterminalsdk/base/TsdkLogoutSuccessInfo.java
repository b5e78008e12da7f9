// Stand-in for the conference SDK's Java layer (class TsdkLogoutSuccessInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Details of a sign-out; the callers only pass it on. No caller reads a field of it.
 */
public class TsdkLogoutSuccessInfo {
}

// Stand-in for the conference SDK's Java layer (class TsdkLoginChangePasswordParam), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * What changing the sign-in password needs. No caller reads a field of it.
 */
public class TsdkLoginChangePasswordParam {
}

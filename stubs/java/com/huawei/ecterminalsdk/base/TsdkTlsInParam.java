// Stand-in for the conference SDK's Java layer (class TsdkTlsInParam), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Inner TLS settings of TsdkTlsParam. No caller reads a field of it.
 */
public class TsdkTlsInParam {
}

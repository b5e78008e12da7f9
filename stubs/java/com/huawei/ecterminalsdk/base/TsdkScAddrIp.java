// Stand-in for the conference SDK's Java layer (class TsdkScAddrIp), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A server address of TsdkConfParam. No caller reads a field of it.
 */
public class TsdkScAddrIp {
}

// Stand-in for the conference SDK's Java layer (class TsdkDeviceInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A media device listed by get_devices. No caller reads a field of it.
 */
public class TsdkDeviceInfo {
}

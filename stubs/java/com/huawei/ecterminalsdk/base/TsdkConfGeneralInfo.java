// Stand-in for the conference SDK's Java layer (class TsdkConfGeneralInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * An attendee of TsdkConfBaseInfo. No caller reads a field of it.
 */
public class TsdkConfGeneralInfo {
}

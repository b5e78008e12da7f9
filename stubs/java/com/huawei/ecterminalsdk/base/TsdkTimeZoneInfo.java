// Stand-in for the conference SDK's Java layer (class TsdkTimeZoneInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * One time zone of TsdkTimeZoneInfoList. No caller reads a field of it.
 */
public class TsdkTimeZoneInfo {
}

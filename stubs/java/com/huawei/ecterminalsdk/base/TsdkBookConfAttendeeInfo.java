// Stand-in for the conference SDK's Java layer (class TsdkBookConfAttendeeInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * An attendee of a conference being booked. No caller reads a field of it.
 */
public class TsdkBookConfAttendeeInfo {
}

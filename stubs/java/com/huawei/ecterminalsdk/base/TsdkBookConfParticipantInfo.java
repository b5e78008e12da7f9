// Stand-in for the conference SDK's Java layer (class TsdkBookConfParticipantInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A participant of a conference being booked. No caller reads a field of it.
 */
public class TsdkBookConfParticipantInfo {
}

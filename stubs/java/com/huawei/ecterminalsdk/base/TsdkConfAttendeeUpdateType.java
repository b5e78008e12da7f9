// Stand-in for the conference SDK's Java layer (class TsdkConfAttendeeUpdateType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * How an attendee update applies to the list.
 */
public enum TsdkConfAttendeeUpdateType {
    TSDK_E_CONF_ATTENDEE_UPDATE_ALL(0);

    private int index;

    TsdkConfAttendeeUpdateType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

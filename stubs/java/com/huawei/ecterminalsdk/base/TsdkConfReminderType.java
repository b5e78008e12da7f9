// Stand-in for the conference SDK's Java layer (class TsdkConfReminderType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Reminder of a booked conference. No caller names a constant.
 */
public enum TsdkConfReminderType {
    ;

    private int index;

    TsdkConfReminderType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

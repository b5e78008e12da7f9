// Stand-in for the conference SDK's Java layer (class TsdkConfRole), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Role of a conference attendee.
 */
public enum TsdkConfRole {
    TSDK_E_CONF_ROLE_ATTENDEE(0),
    TSDK_E_CONF_ROLE_CHAIRMAN(1);

    private int index;

    TsdkConfRole(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The constant with this index, or null.
     */
    public static TsdkConfRole enumOf(int index) {
        for (TsdkConfRole value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return null;
    }
}

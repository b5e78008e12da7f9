// Stand-in for the conference SDK's Java layer (class TsdkReinviteType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Type of a re-invite. No caller names a constant.
 */
public enum TsdkReinviteType {
    ;

    private int index;

    TsdkReinviteType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

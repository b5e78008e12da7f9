// Stand-in for the conference SDK's Java layer (class TsdkConfState), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * State of a conference. No caller names a constant.
 */
public enum TsdkConfState {
    ;

    private int index;

    TsdkConfState(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

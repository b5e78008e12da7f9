// Stand-in for the conference SDK's Java layer (class TsdkConfType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Type of a conference. No caller names a constant.
 */
public enum TsdkConfType {
    ;

    private int index;

    TsdkConfType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

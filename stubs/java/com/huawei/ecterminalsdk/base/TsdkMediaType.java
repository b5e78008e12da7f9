// Stand-in for the conference SDK's Java layer (class TsdkMediaType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Type of media. No caller names a constant.
 */
public enum TsdkMediaType {
    ;

    private int index;

    TsdkMediaType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkConfRecordMode), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Recording mode of a conference. No caller names a constant.
 */
public enum TsdkConfRecordMode {
    ;

    private int index;

    TsdkConfRecordMode(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

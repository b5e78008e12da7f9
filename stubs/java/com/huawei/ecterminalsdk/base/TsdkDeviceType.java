// Stand-in for the conference SDK's Java layer (class TsdkDeviceType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Type of a media device. No caller names a constant.
 */
public enum TsdkDeviceType {
    ;

    private int index;

    TsdkDeviceType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkClientType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Type of client.
 */
public enum TsdkClientType {
    TSDK_E_CLIENT_MOBILE(0);

    private int index;

    TsdkClientType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

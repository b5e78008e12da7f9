// Stand-in for the conference SDK's Java layer (class TsdkUserDefBandwidthLevel), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Bandwidth levels a user can choose; sent as ordinal(), so the order is the wire value.
 */
public enum TsdkUserDefBandwidthLevel {
    TSDK_E_USER_DEF_BANDWIDTH_768K(0),
    TSDK_E_USER_DEF_BANDWIDTH_1024K(1);

    private int index;

    TsdkUserDefBandwidthLevel(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkServiceAccountType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Type of a service account.
 */
public enum TsdkServiceAccountType {
    TSDK_E_VOIP_SERVICE_ACCOUNT(0);

    private int index;

    TsdkServiceAccountType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The constant with this index, or null.
     */
    public static TsdkServiceAccountType enumOf(int index) {
        for (TsdkServiceAccountType value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return null;
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkConfEnvType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Environment a conference runs in. No caller names a constant.
 */
public enum TsdkConfEnvType {
    ;

    private int index;

    TsdkConfEnvType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The constant with this index, or null.
     */
    public static TsdkConfEnvType enumOf(int index) {
        for (TsdkConfEnvType value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return null;
    }
}

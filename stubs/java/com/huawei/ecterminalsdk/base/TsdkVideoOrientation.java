// Stand-in for the conference SDK's Java layer (class TsdkVideoOrientation), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Orientation of requested video. No caller names a constant.
 */
public enum TsdkVideoOrientation {
    ;

    private int index;

    TsdkVideoOrientation(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The constant with this index, or null.
     */
    public static TsdkVideoOrientation enumOf(int index) {
        for (TsdkVideoOrientation value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return null;
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkLogLevel), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Log level. No caller names a constant.
 */
public enum TsdkLogLevel {
    ;

    private int index;

    TsdkLogLevel(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkConfWarningTone), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Warning tone of a conference. No caller names a constant.
 */
public enum TsdkConfWarningTone {
    ;

    private int index;

    TsdkConfWarningTone(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

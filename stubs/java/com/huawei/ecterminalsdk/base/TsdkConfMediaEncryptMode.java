// Stand-in for the conference SDK's Java layer (class TsdkConfMediaEncryptMode), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Media encryption of a conference. No caller names a constant.
 */
public enum TsdkConfMediaEncryptMode {
    ;

    private int index;

    TsdkConfMediaEncryptMode(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

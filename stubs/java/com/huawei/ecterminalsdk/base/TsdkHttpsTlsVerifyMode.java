// Stand-in for the conference SDK's Java layer (class TsdkHttpsTlsVerifyMode), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * How HTTPS peers are verified; sent as ordinal(). No caller names a constant.
 */
public enum TsdkHttpsTlsVerifyMode {
    ;

    private int index;

    TsdkHttpsTlsVerifyMode(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

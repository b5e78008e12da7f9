// Stand-in for the conference SDK's Java layer (class TsdkForceLogoutReason), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Why an account was signed out. No caller names a constant.
 */
public enum TsdkForceLogoutReason {
    ;

    private int index;

    TsdkForceLogoutReason(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

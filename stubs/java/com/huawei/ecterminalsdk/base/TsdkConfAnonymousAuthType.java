// Stand-in for the conference SDK's Java layer (class TsdkConfAnonymousAuthType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Authentication of an anonymous join. No caller names a constant.
 */
public enum TsdkConfAnonymousAuthType {
    ;

    private int index;

    TsdkConfAnonymousAuthType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

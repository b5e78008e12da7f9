// Stand-in for the conference SDK's Java layer (class TsdkMediaSrtpMode), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * SRTP mode of media. No caller names a constant.
 */
public enum TsdkMediaSrtpMode {
    ;

    private int index;

    TsdkMediaSrtpMode(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

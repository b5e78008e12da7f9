// Stand-in for the conference SDK's Java layer (class TsdkVideoWndDisplayMode), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * How video fills its window.
 */
public enum TsdkVideoWndDisplayMode {
    TSDK_E_VIDEO_WND_DISPLAY_FULL(0),
    TSDK_E_VIDEO_WND_DISPLAY_CUT(1);

    private int index;

    TsdkVideoWndDisplayMode(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

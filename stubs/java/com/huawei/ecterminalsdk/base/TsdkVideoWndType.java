// Stand-in for the conference SDK's Java layer (class TsdkVideoWndType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Kind of video window.
 */
public enum TsdkVideoWndType {
    TSDK_E_VIDEO_WND_LOCAL(0),
    TSDK_E_VIDEO_WND_REMOTE(1),
    TSDK_E_VIDEO_WND_AUX_DATA(2);

    private int index;

    TsdkVideoWndType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

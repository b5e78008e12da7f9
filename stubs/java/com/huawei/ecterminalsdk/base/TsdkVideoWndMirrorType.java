// Stand-in for the conference SDK's Java layer (class TsdkVideoWndMirrorType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Mirroring of a video window.
 */
public enum TsdkVideoWndMirrorType {
    TSDK_E_VIDEO_WND_MIRROR_DEFAULE(0),
    TSDK_E_VIDEO_WND_MIRROR_HORIZONTAL(1);

    private int index;

    TsdkVideoWndMirrorType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

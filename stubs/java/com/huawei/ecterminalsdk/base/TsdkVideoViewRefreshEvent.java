// Stand-in for the conference SDK's Java layer (class TsdkVideoViewRefreshEvent), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * What happened to a video view.
 */
public enum TsdkVideoViewRefreshEvent {
    TSDK_E_VIDEO_LOCAL_VIEW_ADD(0);

    private int index;

    TsdkVideoViewRefreshEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The constant with this index, or null.
     */
    public static TsdkVideoViewRefreshEvent enumOf(int index) {
        for (TsdkVideoViewRefreshEvent value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return null;
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkVideoViewType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Kind of video view.
 */
public enum TsdkVideoViewType {
    TSDK_E_VIEW_LOCAL_PREVIEW(0),
    TSDK_E_VIEW_VIDEO_VIEW(1),
    TSDK_E_VIEW_AUX_DATA_VIEW(2);

    private int index;

    TsdkVideoViewType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The constant with this index, or null.
     */
    public static TsdkVideoViewType enumOf(int index) {
        for (TsdkVideoViewType value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return null;
    }
}

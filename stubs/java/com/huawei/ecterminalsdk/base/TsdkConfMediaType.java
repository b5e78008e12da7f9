// Stand-in for the conference SDK's Java layer (class TsdkConfMediaType), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Media of a conference.
 */
public enum TsdkConfMediaType {
    TSDK_E_CONF_MEDIA_VOICE(0),
    TSDK_E_CONF_MEDIA_VIDEO(1),
    TSDK_E_CONF_MEDIA_VOICE_DATA(2),
    TSDK_E_CONF_MEDIA_VIDEO_DATA(3);

    private int index;

    TsdkConfMediaType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The constant with this index, or null.
     */
    public static TsdkConfMediaType enumOf(int index) {
        for (TsdkConfMediaType value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return null;
    }
}

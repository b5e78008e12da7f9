// Stand-in for the conference SDK's Java layer (class TsdkMediaSendMode), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Direction a media stream is sent in.
 */
public enum TsdkMediaSendMode {
    TSDK_E_MEDIA_SEND_MODE_INACTIVE(0),
    TSDK_E_MEDIA_SEND_MODE_INVALID(1);

    private int index;

    TsdkMediaSendMode(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

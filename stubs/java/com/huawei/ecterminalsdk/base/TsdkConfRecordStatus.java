// Stand-in for the conference SDK's Java layer (class TsdkConfRecordStatus), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Whether a conference is recorded.
 */
public enum TsdkConfRecordStatus {
    TSDK_E_CONF_RECORD_START(0),
    TSDK_E_CONF_RECORD_STOP(1);

    private int index;

    TsdkConfRecordStatus(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

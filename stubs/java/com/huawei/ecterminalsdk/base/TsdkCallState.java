// Stand-in for the conference SDK's Java layer (class TsdkCallState), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * State of a call.
 */
public enum TsdkCallState {
    TSDK_E_CALL_STATE_IN(0),
    TSDK_E_CALL_STATE_OUT(1),
    TSDK_E_CALL_STATE_LIVE(2);

    private int index;

    TsdkCallState(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

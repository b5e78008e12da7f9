// Stand-in for the conference SDK's Java layer (class TsdkConfParticipantStatus), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * State of a conference participant. No caller names a constant.
 */
public enum TsdkConfParticipantStatus {
    ;

    private int index;

    TsdkConfParticipantStatus(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkDtmfTone), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * DTMF tones; the index is the key (10 = *, 11 = #).
 */
public enum TsdkDtmfTone {
    TSDK_E_DTMF_TONE_ZERO(0),
    TSDK_E_DTMF_TONE_ONE(1),
    TSDK_E_DTMF_TONE_TWO(2),
    TSDK_E_DTMF_TONE_THREE(3),
    TSDK_E_DTMF_TONE_FOUR(4),
    TSDK_E_DTMF_TONE_FIVE(5),
    TSDK_E_DTMF_TONE_SIX(6),
    TSDK_E_DTMF_TONE_SEVEN(7),
    TSDK_E_DTMF_TONE_EIGHT(8),
    TSDK_E_DTMF_TONE_NINE(9),
    TSDK_E_DTMF_TONE_STAR(10),
    TSDK_E_DTMF_TONE_POUND(11);

    private int index;

    TsdkDtmfTone(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The constant with this index, or null.
     */
    public static TsdkDtmfTone enumOf(int index) {
        for (TsdkDtmfTone value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return null;
    }
}

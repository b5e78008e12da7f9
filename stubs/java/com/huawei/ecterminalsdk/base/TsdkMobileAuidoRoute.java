// Stand-in for the conference SDK's Java layer (class TsdkMobileAuidoRoute), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Audio route of a mobile device.
 */
public enum TsdkMobileAuidoRoute {
    TSDK_E_MOBILE_AUDIO_ROUTE_DEFAULT(0),
    TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER(1),
    TSDK_E_MOBILE_AUDIO_ROUTE_BLUETOOTH(2),
    TSDK_E_MOBILE_AUDIO_ROUTE_EARPIECE(3),
    TSDK_E_MOBILE_AUDIO_ROUTE_HEADSET(4);

    private int index;

    TsdkMobileAuidoRoute(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The constant with this index, or null.
     */
    public static TsdkMobileAuidoRoute enumOf(int index) {
        for (TsdkMobileAuidoRoute value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return null;
    }
}

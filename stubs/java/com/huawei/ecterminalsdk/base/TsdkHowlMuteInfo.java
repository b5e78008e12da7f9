// Stand-in for the conference SDK's Java layer (class TsdkHowlMuteInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Howling was detected and the microphone muted or unmuted (1 = muted).
 */
public class TsdkHowlMuteInfo {
    private Param param;

    public Param getParam() {
        return param;
    }

    public static class Param {
        private int howlAutoMuteSwitch;

        public int getHowlAutoMuteSwitch() {
            return howlAutoMuteSwitch;
        }

        @Override
        public String toString() {
            return "{howlAutoMuteSwitch=" + howlAutoMuteSwitch + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtGetSTerminalInfoResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Soft terminal information.
 */
public class TsdkOnEvtGetSTerminalInfoResult {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;
        public TsdkSoftTerminalInfo softTerminalInfo;

        @Override
        public String toString() {
            return "{result=" + result +
                    ", reasonDescription=" + reasonDescription +
                    ", softTerminalInfo=" + softTerminalInfo + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtGetSoftTerminalDownloadPathResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Where the soft terminal can be downloaded.
 */
public class TsdkOnEvtGetSoftTerminalDownloadPathResult {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;
        public String downloadPath;

        @Override
        public String toString() {
            return "{result=" + result +
                    ", reasonDescription=" + reasonDescription +
                    ", downloadPath=" + downloadPath + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtSubtitleCapabilityInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Whether the conference supports subtitles.
 */
public class TsdkOnEvtSubtitleCapabilityInd {
    public Param param;

    public static class Param {
        public int isConfSupportSubtitle;

        @Override
        public String toString() {
            return "{isConfSupportSubtitle=" + isConfSupportSubtitle + "}";
        }
    }
}

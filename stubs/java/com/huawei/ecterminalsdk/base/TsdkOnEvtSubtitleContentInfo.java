// Stand-in for the conference SDK's Java layer (class TsdkOnEvtSubtitleContentInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A line of subtitle text.
 */
public class TsdkOnEvtSubtitleContentInfo {
    public Param param;

    public static class Param {
        public TsdkSubtitleContentInfo subtitleContentInfo;

        @Override
        public String toString() {
            return "{subtitleContentInfo=" + subtitleContentInfo + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkAudioNetQuality), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Network quality of the audio stream.
 */
public class TsdkAudioNetQuality {
    public Param param;

    public static class Param {
        public TsdkNetLevel netLevel;

        @Override
        public String toString() {
            return "{netLevel=" + netLevel + "}";
        }
    }
}

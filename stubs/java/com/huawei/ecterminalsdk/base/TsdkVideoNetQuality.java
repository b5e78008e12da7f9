// Stand-in for the conference SDK's Java layer (class TsdkVideoNetQuality), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Network quality of the video stream.
 */
public class TsdkVideoNetQuality {
    public Param param;

    public static class Param {
        public TsdkNetLevel netLevel;

        @Override
        public String toString() {
            return "{netLevel=" + netLevel + "}";
        }
    }
}

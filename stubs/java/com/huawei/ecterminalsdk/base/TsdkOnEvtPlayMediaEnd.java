// Stand-in for the conference SDK's Java layer (class TsdkOnEvtPlayMediaEnd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * A media file finished playing.
 */
public class TsdkOnEvtPlayMediaEnd {
    public Param param;

    public static class Param {
        public int handle;

        @Override
        public String toString() {
            return "{handle=" + handle + "}";
        }
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtCallDeviceStatusChange), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * An audio device was plugged in or out.
 */
public class TsdkOnEvtCallDeviceStatusChange {
    public Param param;

    public static class Param {
        public int changeRouteChannel;

        @Override
        public String toString() {
            return "{changeRouteChannel=" + changeRouteChannel + "}";
        }
    }
}

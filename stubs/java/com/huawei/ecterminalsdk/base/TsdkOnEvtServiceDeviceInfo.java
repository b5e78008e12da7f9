// Stand-in for the conference SDK's Java layer (class TsdkOnEvtServiceDeviceInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Capabilities of the service devices.
 */
public class TsdkOnEvtServiceDeviceInfo {
    public Param param;

    public static class Param {
        public ServiceDeviceInfo serviceDeviceInfo;

        @Override
        public String toString() {
            return "{serviceDeviceInfo=" + serviceDeviceInfo + "}";
        }
    }

    /**
     * What the service devices offer; hasAiServer is 1 when an AI server (subtitles) is there.
     */
    public static class ServiceDeviceInfo {
        private int hasAiServer;

        public int getHasAiServer() {
            return hasAiServer;
        }

        @Override
        public String toString() {
            return "{hasAiServer=" + hasAiServer + "}";
        }
    }
}

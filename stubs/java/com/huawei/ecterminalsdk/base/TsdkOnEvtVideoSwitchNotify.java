// Stand-in for the conference SDK's Java layer (class TsdkOnEvtVideoSwitchNotify), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The video of a conference was switched.
 */
public class TsdkOnEvtVideoSwitchNotify {
    private Param param;

    public Param getParam() {
        return param;
    }

    public static class Param {
        private int msgType;

        public int getMsgType() {
            return msgType;
        }

        @Override
        public String toString() {
            return "{msgType=" + msgType + "}";
        }
    }
}

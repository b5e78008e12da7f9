/*
 * Delivers a real-time bandwidth reading for one call: the notify code and description are
 * inherited from TsdkNotifyBase, and the Param pairs the call id with the bandwidth value, whose
 * unit is not set here.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 实时带宽回调
 */
public class TsdkOnEvtRealTimeBandWidth extends TsdkNotifyBase {

    // Nofify回调内容
    private Param param;

    public Param getParam() {
        return param;
    }

    public void setParam(Param param) {
        this.param = param;
    }

    public static class Param {
        // 通话id
        private int callId;
        // 实时带宽
        private int realTimeBandwidth;

        public int getCallId() {
            return callId;
        }

        public void setCallId(int callId) {
            this.callId = callId;
        }

        public int getRealTimeBandwidth() {
            return realTimeBandwidth;
        }

        public void setRealTimeBandwidth(int realTimeBandwidth) {
            this.realTimeBandwidth = realTimeBandwidth;
        }

        @Override
        public String toString() {
            // The label reads TsdkOnEvtRealTimeBandWidthChange rather than the class name, so log
            // searches should use that string.
            return "TsdkOnEvtRealTimeBandWidthChange{" +
                    "callId=" + callId +
                    "realTimeBandwidth=" + realTimeBandwidth +
                    '}';
        }
    }
}

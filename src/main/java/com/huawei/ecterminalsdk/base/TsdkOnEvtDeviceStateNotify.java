/*
 * Reports a change in the local device's state: the notify code and description come from
 * TsdkNotifyBase, while the Param holds the current and previous call ids and the new
 * TsdkDeviceState. Reach the payload through getParam, which returns null unless a Param has been
 * assigned.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 本方终端状态变化
 */
public class TsdkOnEvtDeviceStateNotify extends TsdkNotifyBase {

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
        // 前一个callId
        private int preCallId;
        // 终端状态
        private TsdkDeviceState deviceState;

        public int getCallId() {
            return callId;
        }

        public void setCallId(int callId) {
            this.callId = callId;
        }

        public TsdkDeviceState getDeviceState() {
            return deviceState;
        }

        public void setDeviceState(TsdkDeviceState deviceState) {
            this.deviceState = deviceState;
        }

        public int getPreCallId() {
            return preCallId;
        }

        public void setPreCallId(int preCallId) {
            this.preCallId = preCallId;
        }

        @Override
        public String toString() {
            // The label names the outer class though only the Param's fields are printed;
            // deviceState is null-checked before its toString is called.
            return "TsdkOnEvtDeviceStateNotify{" +
                    "callId=" + callId +
                    "," + "preCallId=" + preCallId +
                    ", deviceState=" + (deviceState == null ? "null" : deviceState.toString()) +
                    '}';
        }
    }


}

// Stand-in for the conference SDK's Java layer (class TsdkOnEvtStatisticLocalQos), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Local quality statistics of a call.
 */
public class TsdkOnEvtStatisticLocalQos {
    public Param param;

    public static class Param {
        @Override
        public String toString() {
            return "{}";
        }
    }
}

/*
 * Native command for tsdk_aux_stop_data with fixed cmd 67577. Its param carries only the call id
 * from the constructor.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkAuxStopData implements TsdkCmdBase {
    private int cmd = 67577;
    private String description = "tsdk_aux_stop_data";
    private Param param = new Param();

    public TsdkAuxStopData(int callId) {
        this.param.callId = callId;
    }

    static class Param {
        private int callId;
    }
}

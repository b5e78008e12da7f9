/*
 * Native command for tsdk_start_aux_data with fixed cmd 67576. Its param holds only the call id
 * from the constructor.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkAuxStartData implements TsdkCmdBase {
    private int cmd = 67576;
    private String description = "tsdk_start_aux_data";
    private Param param = new Param();

    public TsdkAuxStartData(int callId) {
        this.param.callId = callId;
    }

    static class Param {
        private int callId;
    }
}

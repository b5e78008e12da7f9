/*
 * Command object for updating VMR details: a fixed command code and name, and a Param whose only
 * field is the TsdkVmrInfo given to the constructor.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkUpdateVmrInfo implements TsdkCmdBase {
    private int cmd = 0x10C15;
    private String description = "tsdk_update_vmr_info";
    private TsdkUpdateVmrInfo.Param param;

    public TsdkUpdateVmrInfo(TsdkVmrInfo updateVmrInfo) {
        this.param = new TsdkUpdateVmrInfo.Param();
        this.param.updateVmrInfo = updateVmrInfo;
    }

    static class Param {
        private TsdkVmrInfo updateVmrInfo;
    }
}

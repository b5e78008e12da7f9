/*
 * Command object for tsdk_set_hardware_acceleration under code 67590. The constructor copies its
 * int enableHdAcc flag unchanged into the nested Param.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSetHardwareAcceleration {

    private int cmd = 67590;

    private String description = "tsdk_set_hardware_acceleration";

    static class Param
    {
        private int enableHdAcc;
    }

    private Param param = new Param();

    public TsdkSetHardwareAcceleration(int  enableHdAcc)
    {
        param.enableHdAcc = enableHdAcc;
    }
}

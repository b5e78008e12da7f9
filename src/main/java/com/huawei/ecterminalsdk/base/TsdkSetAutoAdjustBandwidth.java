/*
 * Command object for tsdk_set_auto_adjust_bandwidth under code 67586. The constructor copies its
 * int enable flag unchanged into the nested Param.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSetAutoAdjustBandwidth implements TsdkCmdBase{

    private int cmd = 67586;

    private String description = "tsdk_set_auto_adjust_bandwidth";

    private Param param = new Param();

    public TsdkSetAutoAdjustBandwidth(int  enable)
    {
        param.enable = enable;
    }

    static class Param
    {
        private int enable;
    }
}

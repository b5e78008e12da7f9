/*
 * Command object for tsdk_set_user_def_bandwidth under code 67588, carrying one bandwidth level.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSetUserDefBandwidth implements TsdkCmdBase {

    private int cmd = 67588;
    private String description = "tsdk_set_user_def_bandwidth";

    static class Param
    {
        private int bandwidthLevel;
    }

    private Param param = new Param();

    public TsdkSetUserDefBandwidth(TsdkUserDefBandwidthLevel bandwidthLevel){
        // Uses ordinal(), so the value follows the enum's declaration order. A null argument
        // throws.
        param.bandwidthLevel = bandwidthLevel.ordinal();
    }
}

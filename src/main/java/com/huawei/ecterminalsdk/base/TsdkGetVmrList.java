/*
 * Parameterless command in which only the fixed number and name carry meaning, since Param has no
 * fields.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkGetVmrList implements TsdkCmdBase {
    private int cmd = 68624;
    private String description = "tsdk_get_vmr_list";
    private Param param = new Param();

    static class Param {
        Param() {
        }
    }
}

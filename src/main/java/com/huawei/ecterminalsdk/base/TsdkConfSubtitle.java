/*
 * Builds a command object that pairs a fixed command number and name with a parameter block
 * holding a conference handle and an int subtitle on/off flag, both copied unchanged.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkConfSubtitle implements TsdkCmdBase {
    private int cmd = 68632;
    private String description = "tsdk_set_conf_subtitle";
    private Param param = new Param();

    public TsdkConfSubtitle(int confHandle, int isConfSubtitleEnable) {
        this.param.confHandle = confHandle;
        this.param.isConfSubtitleEnable = isConfSubtitleEnable;
    }

    static class Param {
        private int confHandle;
        private int isConfSubtitleEnable;

        Param() {
        }
    }
}

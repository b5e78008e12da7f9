/*
 * Carries a server configuration into the parameter block of a fixed-number command. The
 * constructor keeps the same TsdkServerCfg reference, null included.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkGetSoftTerminalDownloadInfo implements TsdkCmdBase {
    private int cmd = 69538;
    private String description = "tsdk_get_softterminal_download_info";
    private Param param = new Param();

    public TsdkGetSoftTerminalDownloadInfo(TsdkServerCfg serverCfg) {
        this.param.serverCfg = serverCfg;
    }

    static class Param {
        private TsdkServerCfg serverCfg;

        Param() {
        }
    }
}

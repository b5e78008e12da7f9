/*
 * Command that carries one log path string into its parameter block. The path is stored as given,
 * null included.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkLogUpload implements TsdkCmdBase {
    private int cmd = 69537;
    private String description = "tsdk_log_upload";
    private Param param = new Param();

    public TsdkLogUpload(String logPath) {
        this.param.logPath = logPath;
    }

    static class Param {
        private String logPath;

        Param() {
        }
    }
}

/*
 * Command object for tsdk_set_https_tls_verify_mode under code 69539, carrying one verify-mode
 * number.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSetHttpsTlsVerifyMode implements TsdkCmdBase {
    private int cmd = 69539;

    private String description = "tsdk_set_https_tls_verify_mode";

    static class Param {
        private int httpsTlsVerifyMode;
    }

    private Param param = new Param();

    public TsdkSetHttpsTlsVerifyMode(TsdkHttpsTlsVerifyMode httpsTlsVerifyMode) {
        // Stores the enum's ordinal, which is its declaration position, so reordering the
        // constants changes the value sent. A null argument throws.
        param.httpsTlsVerifyMode = httpsTlsVerifyMode.ordinal();
    }
}

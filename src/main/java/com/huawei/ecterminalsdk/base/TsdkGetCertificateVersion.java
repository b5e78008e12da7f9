/*
 * Wraps a TsdkCertVersionInfo into the parameter block of a fixed-number command. The same object
 * reference is kept, so changes made to it later show through.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkGetCertificateVersion implements TsdkCmdBase {
    private int cmd = 69540;
    private String description = "tsdk_get_certificate_version";
    private Param param = new Param();

    public TsdkGetCertificateVersion(TsdkCertVersionInfo certVersionInfo) {
        this.param.certVersionInfo = certVersionInfo;
    }

    static class Param {
        private TsdkCertVersionInfo certVersionInfo;

        Param() {
        }
    }
}

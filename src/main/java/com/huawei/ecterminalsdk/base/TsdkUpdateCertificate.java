/*
 * Packages a certificate update as a command object: a fixed command code and name, plus a Param
 * that wraps the given TsdkUpdateCertInfo.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkUpdateCertificate implements TsdkCmdBase {
    private int cmd = 0x10FA5;
    private String description = "tsdk_update_certificate";

    private TsdkUpdateCertificate.Param param;

    public TsdkUpdateCertificate(TsdkUpdateCertInfo updateCertInfo) {
        this.param = new TsdkUpdateCertificate.Param();
        this.param.updateCertInfo = updateCertInfo;
    }

    static class Param {
        private TsdkUpdateCertInfo updateCertInfo;
    }
}

/*
 * Wraps a TsdkCertificateInfo in an object with a fixed numeric code, a name string and a nested
 * Param. The Param keeps the passed info object itself, not a copy.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkCheckCertificateVerify {
    private int cmd = 66541;

    private String description = "tsdk_certificate_verify";

    private Param param;

    public TsdkCheckCertificateVerify(TsdkCertificateInfo checkCertificateInfo) {
        this.param = new Param();
        this.param.certInfo = checkCertificateInfo;
    }

    static class Param {
        private TsdkCertificateInfo certInfo;
    }

}

/*
 * Holds two key-password strings through plain accessors, one paired with the client certificate
 * and one with the GM certificate.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkUpdateCertResult {
    private String clientCertKeyPwd;
    private String gmCertKeyPwd;

    public String getClientCertKeyPwd() {
        return clientCertKeyPwd;
    }

    public void setClientCertKeyPwd(String clientCertKeyPwd) {
        this.clientCertKeyPwd = clientCertKeyPwd;
    }

    public String getGmCertKeyPwd() {
        return gmCertKeyPwd;
    }

    public void setGmCertKeyPwd(String gmCertKeyPwd) {
        this.gmCertKeyPwd = gmCertKeyPwd;
    }

    @Override
    public String toString() {
        // Neither password is printed: each becomes null, length = 0 or Non-empty, depending on
        // whether it is null, empty or has content.
        return "TsdkUpdateCertResult{" +
                "clientCertKeyPwd=" + (clientCertKeyPwd == null ? "null" : clientCertKeyPwd.length() == 0 ?
                "length = 0" : "Non-empty") +
                ", gmCertKeyPwd=" + (gmCertKeyPwd == null ? "null" : gmCertKeyPwd.length() == 0 ?
                "length = 0" : "Non-empty") +
                '}';
    }
}

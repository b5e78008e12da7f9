/*
 * Describes a certificate through plain setters and getters with no checks: its type, which is 0
 * unless set, its file and key file paths, its private key password and its acName.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkCertificateInfo {
    private int certType = 0;               // 证书类型

    private String certFilePath;            // 证书路径

    private String acName;                  //AC领域名

    private String certKeyFilePath;         // 证书Key路径

    private String certPrivkeyPwd;          // 证书密码

    public int getCertType() {
        return this.certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public String getCertFilePath() {
        return this.certFilePath;
    }

    public void setCertFilePath(String certFilePath) {
        this.certFilePath = certFilePath;
    }

    public String getAcName() {
        return this.acName;
    }

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public String getCertKeyFilePath() {
        return this.certKeyFilePath;
    }

    public void setCertKeyFilePath(String certKeyFilePath) {
        this.certKeyFilePath = certKeyFilePath;
    }

    public String getCertPrivkeyPwd() {
        return this.certPrivkeyPwd;
    }

    public void setCertPrivkeyPwd(String certPrivkeyPwd) {
        this.certPrivkeyPwd = certPrivkeyPwd;
    }

    @Override
    public String toString() {
        // Prints only certType and acName, with acName first passed through
        // TsdkLogHelper.sensitiveInfoFilter and read with get(). Both file paths and the key
        // password are left out of the text entirely.
        return "TsdkCertificateInfo{" + "certType=" + certType + ", acName='"
                + TsdkLogHelper.sensitiveInfoFilter(acName).get() + '\'' + '}';
    }
}

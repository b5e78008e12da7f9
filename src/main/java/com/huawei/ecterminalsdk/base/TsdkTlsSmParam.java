/*
 * Holds seven strings for the TsdkTlsParam smTlsParam section. For each of sign and enc there is a
 * cert path, a key cert path and a KeyFilePsw field, plus one directory path, smGmcaDirPath. Each
 * field has a plain getter and setter, and the values are stored and returned exactly as given.
 * The class defines no toString, so printing an instance gives only Object's default
 * class-name-and-hash form and none of the field values.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkTlsSmParam {
    private String smSignCertPath;
    private String smSignKeyCertPath;
    private String smSignKeyFilePsw;
    private String smEncCertPath;
    private String smEncKeyCertPath;
    private String smEncKeyFilePsw;
    private String smGmcaDirPath;

    public String getSmSignCertPath() {
        return smSignCertPath;
    }

    public void setSmSignCertPath(String smSignCertPath) {
        this.smSignCertPath = smSignCertPath;
    }

    public String getSmSignKeyCertPath() {
        return smSignKeyCertPath;
    }

    public void setSmSignKeyCertPath(String smSignKeyCertPath) {
        this.smSignKeyCertPath = smSignKeyCertPath;
    }

    public String getSmSignKeyFilePsw() {
        return smSignKeyFilePsw;
    }

    /**
     * Stored as passed; because the class has no toString, this value does not appear when the
     * object is printed.
     */
    public void setSmSignKeyFilePsw(String smSignKeyFilePsw) {
        this.smSignKeyFilePsw = smSignKeyFilePsw;
    }

    public String getSmEncCertPath() {
        return smEncCertPath;
    }

    public void setSmEncCertPath(String smEncCertPath) {
        this.smEncCertPath = smEncCertPath;
    }

    public String getSmEncKeyCertPath() {
        return smEncKeyCertPath;
    }

    public void setSmEncKeyCertPath(String smEncKeyCertPath) {
        this.smEncKeyCertPath = smEncKeyCertPath;
    }

    public String getSmEncKeyFilePsw() {
        return smEncKeyFilePsw;
    }

    public void setSmEncKeyFilePsw(String smEncKeyFilePsw) {
        this.smEncKeyFilePsw = smEncKeyFilePsw;
    }

    public String getSmGmcaDirPath() {
        return smGmcaDirPath;
    }

    /**
     * Like the other setters, this does no checking, so null or an empty string is kept as is.
     */
    public void setSmGmcaDirPath(String smGmcaDirPath) {
        this.smGmcaDirPath = smGmcaDirPath;
    }
}

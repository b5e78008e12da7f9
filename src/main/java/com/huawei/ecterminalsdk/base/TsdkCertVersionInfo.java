/*
 * Carries a user name, a password, three int certificate versions and a platform string as a plain
 * setter-and-getter bean. Accessor names repeat the field names, so the CA version is read through
 * getGetCaCertVersion and written through setGetCaCertVersion. toString never prints the user name
 * or password text, only whether each one is absent, empty or filled.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkCertVersionInfo {

    private String userName;

    private String password;

    private int getCaCertVersion;

    private int getClientCertVersion;

    private int getGmCertVersion;

    private String platform;

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getGetCaCertVersion() {
        return this.getCaCertVersion;
    }

    public void setGetCaCertVersion(int getCaCertVersion) {
        this.getCaCertVersion = getCaCertVersion;
    }

    public int getGetClientCertVersion() {
        return this.getClientCertVersion;
    }

    public void setGetClientCertVersion(int getClientCertVersion) {
        this.getClientCertVersion = getClientCertVersion;
    }

    public int getGetGmCertVersion() {
        return this.getGmCertVersion;
    }

    public void setGetGmCertVersion(int getGmCertVersion) {
        this.getGmCertVersion = getGmCertVersion;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        // Each credential maps to "null", "length = 0" or "Non-empty", so a password of "abc"
        // prints as password=Non-empty. The three versions print as raw ints, and platform is left
        // out.
        return "TsdkHttpsTlsParam{" + "userName="
                + (this.userName == null ? "null" : (this.userName.length() == 0 ? "length = 0" : "Non-empty"))
                + ", password="
                + (this.password == null ? "null" : (this.password.length() == 0 ? "length = 0" : "Non-empty"))
                + ", getCaCertVersion=" + this.getCaCertVersion + ", getClientCertVersion=" + this.getClientCertVersion
                + ", getGmCertVersion=" + this.getGmCertVersion + '}';
    }

}

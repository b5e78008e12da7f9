/*
 * Carries the inputs of a certificate update: login credentials, a temporary-user flag, three int
 * flags choosing which certificates to fetch, a path and a platform string. It is filled through
 * plain setters and passed to the TsdkUpdateCertificate constructor, which stores this same object
 * in its Param.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkUpdateCertInfo {
    private String userName;
    private String password;
    private int tempUser;
    private int getCaCert;
    private int getClientCert;
    private int getGmCert;
    private String path;
    private String platform;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getTempUser() {
        return tempUser;
    }

    public void setTempUser(int tempUser) {
        this.tempUser = tempUser;
    }

    /**
     * The is-prefixed getters return the stored int flag, not a boolean.
     */
    public int isGetCaCert() {
        return getCaCert;
    }

    public void setGetCaCert(int geCaCert) {
        this.getCaCert = geCaCert;
    }

    public int isGetClientCert() {
        return getClientCert;
    }

    public void setGetClientCert(int getClientCert) {
        this.getClientCert = getClientCert;
    }

    public int isGetGmCert() {
        return getGmCert;
    }

    public void setGetGmCert(int getGmCert) {
        this.getGmCert = getGmCert;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        // userName and password become one of three markers. For password "abc" the output reads
        // password=Non-empty, and an empty string gives length = 0. path goes through
        // TsdkLogHelper.sensitiveInfoFilter only when it is non-null, and platform is not printed.
        return "TsdkUpdateCertInfo{" +
                "userName=" + (userName == null ? "null" : userName.length() == 0 ? "length = 0" : "Non-empty") +
                ", password=" + (password == null ? "null" : password.length() == 0 ? "length = 0" : "Non-empty") +
                ", tempUser=" + tempUser +
                ", getCaCert=" + getCaCert +
                ", getClientCert=" + getClientCert +
                ", getGmCert=" + getGmCert +
                ", path='" + (path == null ? "null" : TsdkLogHelper.sensitiveInfoFilter(path).get()) + '\'' +
                '}';
    }
}

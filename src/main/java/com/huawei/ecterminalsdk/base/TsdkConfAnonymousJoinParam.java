/*
 * Collects what an anonymous conference join needs: an auth type, a random value, conference ID,
 * display name, server address and port, conference password, user ID and SMC version. Fields are
 * set and read through plain accessors with no checks, apart from the auth type, which is
 * converted from an enum. toString routes most values through TsdkLogHelper.sensitiveInfoFilter
 * before printing them and leaves the password out.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkConfAnonymousJoinParam {
    private int authType;

    private String random;

    private String confId;

    private String displayName;

    private int serverPort;

    private String serverAddr;

    private String confPassword;

    private int userId; // 入会用户id

    private int smcVersion; // SMC版本

    public int getAuthType() {
        return this.authType;
    }

    /**
     * Stores the enum's getIndex() value, so getAuthType returns an int, not the enum. Passing
     * null here throws a NullPointerException.
     */
    public void setAuthType(TsdkConfAnonymousAuthType authType) {
        this.authType = authType.getIndex();
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getConfPassword() {
        return this.confPassword;
    }

    public void setConfPassword(String confPassword) {
        this.confPassword = confPassword;
    }

    public String getRandom() {
        return this.random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getServerPort() {
        return this.serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getServerAddr() {
        return this.serverAddr;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public String getConfId() {
        return this.confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public int getSmcVersion() {
        return this.smcVersion;
    }

    public void setSmcVersion(int smcVersion) {
        this.smcVersion = smcVersion;
    }

    @Override
    public String toString() {
        // authType and smcVersion print raw. random, confId, displayName and serverAddr, as well
        // as the int serverPort and userId, each go through sensitiveInfoFilter and its get().
        // confPassword is never printed.
        return "TsdkConfAnonymousJoinParam{" + "authType=" + this.authType + ", random='"
                + TsdkLogHelper.sensitiveInfoFilter(random).get() + '\'' + ", confId='"
                + TsdkLogHelper.sensitiveInfoFilter(confId).get() + '\'' + ", displayName='"
                + TsdkLogHelper.sensitiveInfoFilter(displayName).get() + '\'' + ", serverPort="
                + TsdkLogHelper.sensitiveInfoFilter(serverPort).get() + ", serverAddr='"
                + TsdkLogHelper.sensitiveInfoFilter(serverAddr).get() + '\'' + ", userId="
                + TsdkLogHelper.sensitiveInfoFilter(userId).get() + ", smcVersion=" + smcVersion + '}';
    }
}

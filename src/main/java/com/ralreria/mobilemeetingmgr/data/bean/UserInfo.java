/*
 * Groups three nested objects, the account, soft terminal and version details, each read and
 * replaced as a whole; a getter returns null until its setter has run.
 */
package com.ralreria.mobilemeetingmgr.data.bean;

public class UserInfo {
    private User      accountInfo;
    private Platform softTerminalInfo;
    private Version   versionInfo;

    public User getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(User accountInfo) {
        this.accountInfo = accountInfo;
    }

    public Version getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(Version versionInfo) {
        this.versionInfo = versionInfo;
    }

    public Platform getSoftTerminalInfo() {
        return softTerminalInfo;
    }

    public void setSoftTerminalInfo(Platform softTerminalInfo) {
        this.softTerminalInfo = softTerminalInfo;
    }
}

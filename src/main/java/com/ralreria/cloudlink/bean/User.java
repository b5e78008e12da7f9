/*
 * Mutable holder for the signed-in account. Every field starts as null or 0 until the matching
 * setter is called. It does not override equals, so two User objects are compared by identity.
 */
package com.ralreria.cloudlink.bean;

/**
 * The logged-in SDK account, filled by LoginMgr from the login and VoIP account notifications.
 */
public class User {
    /**
     * 0 until setUserId is called; there is no range check on the value.
     */
    private int    userId;
    private String account;
    private String terminal;
    private String displayName;
    private int    serviceType;
    /**
     * userType and terminalType are kept as raw strings, unlike the int serviceType, so no allowed
     * set of values is enforced here.
     */
    private String userType;
    private String terminalType;
    private String deptName;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * The SIP number of this terminal.
     */
    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}

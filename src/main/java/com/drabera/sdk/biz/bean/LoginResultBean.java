/*
 * Holds the four strings a login returns, read only through getters. The constructor takes them as
 * ticket, sdkTicket, sessionId, accountName, which differs from the order the fields are declared
 * in.
 */
package com.drabera.sdk.biz.bean;

public class LoginResultBean {
    private String accountName;
    private String sdkTicket;
    private String sessionId;
    private String ticket;

    public LoginResultBean(String ticket, String sdkTicket, String sessionId, String accountName) {
        this.ticket = ticket;
        this.sdkTicket = sdkTicket;
        this.sessionId = sessionId;
        this.accountName = accountName;
    }

    public String getTicket() {
        return this.ticket;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getSdkTicket() {
        return this.sdkTicket;
    }

    public String getAccountName() {
        return this.accountName;
    }
}

/*
 * Immutable carrier for the five values in an SSO success reply; SsoActivity fills it from the
 * broadcast extras and passes it to the login callback's onSuccess.
 */
package com.drabera.sdk.sso.bean;

/**
 * SsoResultBean
 */
public class SsoResultBean {
    //统一认证的身份标识
    private String token;
    //sdk登录标识
    private String sdkTicket;
    //用户session
    private String sessionId;
    //登录用户名
    private String username;
    //账号
    private String accountName;

    /**
     * Argument order matters because all five are Strings: token, sdkTicket, sessionId, username,
     * accountName.
     */
    public SsoResultBean(String token, String sdkTicket, String sessionId, String username, String accountName) {
        this.token = token;
        this.sdkTicket = sdkTicket;
        this.sessionId = sessionId;
        this.username = username;
        this.accountName = accountName;
    }

    public String getToken() {
        return token;
    }

    public String getSdkTicket() {
        return sdkTicket;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUsername() {
        return username;
    }

    public String getAccountName() {
        return accountName;
    }
}

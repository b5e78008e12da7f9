package com.ralreria.mobilemeetingmgr.data.bean;

/**
 * Account part of UserInfo (JSON "accountInfo"): the login name, the account id and the display
 * name of the account.
 */
public class User {
    private String userName;
    private String accountId;
    private String accountName;

    public String getUserName() {
        return userName;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }
}

/*
 * Holds a username and password as plain mutable fields. Neither setter checks for null or empty
 * values, so any checking happens wherever these are read.
 */
package com.drabera.sdk.user.params;

import com.drabera.sdk.core.params.BaseParam;

/**
 * 用户名密码登录参数
 */
public class UserLoginParam extends BaseParam {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

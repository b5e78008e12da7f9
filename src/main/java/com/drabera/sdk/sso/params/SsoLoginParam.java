/*
 * Carries the username and grey flag for an SSO login request. The login type has no setter, so
 * every instance reports the same value.
 */
package com.drabera.sdk.sso.params;

import com.drabera.sdk.core.Constants;
import com.drabera.sdk.core.params.BaseParam;

/**
 * 单点登录参数, handed to the authenticator app
 */
public class SsoLoginParam extends BaseParam {

    /**
     * Starts as Constants.TYPE_SSO and, lacking a setter, keeps that value for the object's
     * lifetime.
     */
    private String loginType = Constants.TYPE_SSO;
    private String username;
    private boolean grey;

    public String getLoginType() {
        return loginType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isGrey() {
        return grey;
    }

    public void setGrey(boolean grey) {
        this.grey = grey;
    }
}

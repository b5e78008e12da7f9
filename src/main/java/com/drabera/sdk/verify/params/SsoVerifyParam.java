/*
 * Holds the same username and grey flag as the SSO login parameters, but has a settable mfaMethod
 * in place of a fixed login type. All three fields are plain mutable values.
 */
package com.drabera.sdk.verify.params;

import com.drabera.sdk.core.params.BaseParam;

/**
 * 安全令二次认证参数, handed to the authenticator app
 */
public class SsoVerifyParam extends BaseParam {

    /**
     * Null until setMfaMethod is called; nothing here limits which values it may hold.
     */
    private String mfaMethod;
    private String username;
    private boolean grey;

    public String getMfaMethod() {
        return mfaMethod;
    }

    public void setMfaMethod(String mfaMethod) {
        this.mfaMethod = mfaMethod;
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

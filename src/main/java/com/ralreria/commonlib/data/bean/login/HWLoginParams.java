/*
 * Login input for the HW path: account and password, an anonymous-login flag and a SIP URI, stored
 * unchecked. anonymous and sipUri have setters only; when the bean goes through Convert.toJson,
 * Gson reads fields directly and still includes them.
 */
package com.ralreria.commonlib.data.bean.login;

import com.ralreria.commonlib.data.bean.common.BaseLoginParams;

/**
 * <pre>
 *     desc   : 华为云会议登录参数
 * </pre>
 */
public class HWLoginParams extends BaseLoginParams {
    private String account;
    private String password;
    private boolean anonymous;//是否匿名登录
    private String sipUri;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setSipUri(String sipUri) {
        this.sipUri = sipUri;
    }
}

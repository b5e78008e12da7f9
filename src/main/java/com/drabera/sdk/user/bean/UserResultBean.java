/*
 * Holds a login reply from the server: tickets, session id, the decision that selects direct
 * success or MFA, the strategy methods to verify with, a password policy and user details. It is
 * Serializable, together with its nested PwdPolicy and UserInfo, because UserApi.doVerify puts it
 * in a Bundle with putSerializable. The elements of the strategy method list must serialize too.
 */
package com.drabera.sdk.user.bean;

import com.drabera.sdk.verify.bean.AppVerifyStrategyMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * UserResultBean
 */
public class UserResultBean implements Serializable {
    private String ticket;
    /**
     * Compared with AppDecisionType.MFA.name() in UserApi.login; only that exact string triggers
     * verification.
     */
    private String decision;

    private String sdkTicket;
    private String sessionId;
    private PwdPolicy pwdpolicy;
    private List<AppVerifyStrategyMethod> strategyMethodList;
    private UserInfo userInfo;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getDecision() {
        return decision;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    public String getSdkTicket() {
        return sdkTicket;
    }

    public void setSdkTicket(String sdkTicket) {
        this.sdkTicket = sdkTicket;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Never returns null: a missing policy is replaced by a default one that passes and allows
     * login, and that default is kept.
     */
    public PwdPolicy getPwdPolicy() {
        if (pwdpolicy == null) {
            pwdpolicy = new PwdPolicy();
        }
        return pwdpolicy;
    }

    public void setPwdPolicy(PwdPolicy pwdpolicy) {
        this.pwdpolicy = pwdpolicy;
    }

    public List<AppVerifyStrategyMethod> getStrategyMethodList() {
        return strategyMethodList;
    }

    /**
     * Accepts an ArrayList, which is Serializable, keeping the bean serializable even though the
     * getter exposes a plain List.
     */
    public void setStrategyMethodList(ArrayList<AppVerifyStrategyMethod> strategyMethodList) {
        this.strategyMethodList = strategyMethodList;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static class PwdPolicy implements Serializable {
        /**
         * Both flags start true, so a policy left unset, or one created by getPwdPolicy, neither
         * fails the password nor blocks login.
         */
        private boolean pass = true;
        private String tip;
        private boolean enableLogin = true;

        public boolean isPass() {
            return pass;
        }

        public void setPass(boolean pass) {
            this.pass = pass;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public boolean isEnableLogin() {
            return enableLogin;
        }

        public void setEnableLogin(boolean enableLogin) {
            this.enableLogin = enableLogin;
        }
    }

    /**
     * Plain user details; bindStatus stays false unless it is set.
     */
    public static class UserInfo implements Serializable {
        private String userName;
        private String phone;
        private boolean bindStatus;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isBindStatus() {
            return bindStatus;
        }

        public void setBindStatus(boolean bindStatus) {
            this.bindStatus = bindStatus;
        }
    }
}

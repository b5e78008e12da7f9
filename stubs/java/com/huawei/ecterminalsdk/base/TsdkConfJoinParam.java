// Stand-in for the conference SDK's Java layer (class TsdkConfJoinParam), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * What joining a conference needs: its access number and password.
 */
public class TsdkConfJoinParam {
    private String accessNumber;
    private String confPassword;

    public String getAccessNumber() {
        return accessNumber;
    }

    public void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public void setConfPassword(String confPassword) {
        this.confPassword = confPassword;
    }

    /**
     * The password is never printed, only whether one is set.
     */
    @Override
    public String toString() {
        return "TsdkConfJoinParam{accessNumber=" + TsdkLogHelper.sensitiveInfoFilter(accessNumber).get()
                + ", confPassword=" + (confPassword == null || confPassword.isEmpty() ? "empty" : "set") + "}";
    }
}

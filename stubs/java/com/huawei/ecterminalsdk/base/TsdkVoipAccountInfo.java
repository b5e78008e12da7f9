// Stand-in for the conference SDK's Java layer (class TsdkVoipAccountInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The VoIP account of the signed-in user: its number and account name.
 */
public class TsdkVoipAccountInfo {
    private String number;
    private String account;

    public String getNumber() {
        return number;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public String toString() {
        return "TsdkVoipAccountInfo{number=" + TsdkLogHelper.sensitiveInfoFilter(number).get() + ", account="
                + TsdkLogHelper.sensitiveInfoFilter(account).get() + "}";
    }
}

/*
 * Wraps a TsdkLoginChangePasswordParam in a command object that holds a fixed numeric code, a name
 * string and a nested Param. The Param keeps the passed object itself, not a copy, so later
 * changes to it show through.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkChangePassword implements TsdkCmdBase {
    private int cmd = 66540;

    private String description = "tsdk_change_password";

    private Param param;

    public TsdkChangePassword(TsdkLoginChangePasswordParam tsdkLoginChangePasswordParam) {
        this.param = new Param();
        this.param.changePasswordParam = tsdkLoginChangePasswordParam;
    }

    static class Param {
        private TsdkLoginChangePasswordParam changePasswordParam;
    }
}

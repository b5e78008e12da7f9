/*
 * Wraps a conference access number in a command object that holds a fixed numeric code, a name
 * string and a nested Param carrying that number as a string.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkCheckConferencePwdExisted implements TsdkCmdBase {
    private int cmd = 68630;

    private String description = "tsdk_check_conference_pwd_existed";

    private Param param;

    public TsdkCheckConferencePwdExisted(String accessNumber) {
        this.param = new Param();
        this.param.accessNumber = accessNumber;
    }

    static class Param {
        private String accessNumber;
    }
}

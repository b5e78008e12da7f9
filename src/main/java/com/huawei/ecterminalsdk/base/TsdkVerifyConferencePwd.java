/*
 * Command object for checking a conference password. The fixed command code and name sit beside a
 * Param that wraps the TsdkConfJoinParam given to the constructor, and no other code in the class
 * sets it afterwards.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 验证会议密码
 *
 */
public class TsdkVerifyConferencePwd implements TsdkCmdBase {

    /**
     * 命令码
     */
    private int cmd = 0x10C17;

    /**
     * 命令名称
     */
    private String description = "tsdk_verify_conference_pwd";

    private TsdkVerifyConferencePwd.Param param;

    public TsdkVerifyConferencePwd(TsdkConfJoinParam confJoinParam) {
        this.param = new TsdkVerifyConferencePwd.Param();
        this.param.confJoinParam = confJoinParam;
    }

    static class Param {
        /**
         * 验证会议密码
         *
         */
        private TsdkConfJoinParam confJoinParam;
    }
}

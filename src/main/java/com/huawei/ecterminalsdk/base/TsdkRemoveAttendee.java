/*
 * Builds a remove-attendee command from a fixed code, a tag and a Param holding the conference
 * handle and the user id to remove.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 会议中移除与会者接口
 */
public class TsdkRemoveAttendee implements TsdkCmdBase {

    public TsdkRemoveAttendee(int confHandle, int userId) {
        // Works because param's initializer runs before the constructor body.
        this.param.confHandle = confHandle;
        this.param.userId = userId;
    }

    /**
     * 指令
     */
    private int cmd = 68551;

    /**
     * 指令行为标记
     */
    private String description = "tsdk_remove_attendee";

    /**
     * 输入参数
     */
    private Param param = new Param();

    static class Param {

        /**
         * 会议句柄
         */
        private int confHandle;

        /**
         * 移除与会者id
         */
        private int userId;
    }
}

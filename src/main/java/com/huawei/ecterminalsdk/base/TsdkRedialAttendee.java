/*
 * Builds a redial-attendee command from a fixed code, a tag and a Param holding the conference
 * handle and user id.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 会议中重拨与会者接口
 */
public class TsdkRedialAttendee implements TsdkCmdBase{


    public TsdkRedialAttendee(int confHandle, int userId) {
        // Field initializers run before this body, so param is already non-null although it is
        // declared below.
        this.param.confHandle = confHandle;
        this.param.userId = userId;
    }

    /**
     * 指令
     */
    private int cmd = 68549;

    /**
     * 指令行为标记
     */
    private String description = "tsdk_redial_attendee";

    private Param param = new Param();

    static class Param {

        /**
         * 会议句柄
         */
        private int confHandle;

        /**
         * 重拨与会者id
         */
        private int userId;
    }
}

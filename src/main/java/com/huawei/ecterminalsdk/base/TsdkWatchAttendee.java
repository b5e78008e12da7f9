/*
 * Command object for watching one attendee in a conference: a fixed code and name, plus a Param
 * holding the conference handle and the attendee id.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 观看与会者
 *
 */
public class TsdkWatchAttendee implements TsdkCmdBase {

    /**
     * 命令码
     */
    private int cmd = 0x10BCB;

    /**
     * 命令名称
     */
    private String description = "tsdk_watch_attendee";

    private Param param;

    public TsdkWatchAttendee(int confHandle, int attendeeID) {
        this.param = new Param();
        this.param.confHandle = confHandle;
        // The attendeeID argument is stored in the field named userId.
        this.param.userId = attendeeID;
    }

    static class Param {
        /**
         * 会议控制句柄
         *
         */
        private int confHandle;

        /**
         * 与会者ID
         *
         */
        private int userId;
    }
}

/*
 * Names one attendee to hang up by pairing a conference handle with a user id, both copied
 * unchanged into the parameter block of a fixed-number command.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkHangUpAttendee implements TsdkCmdBase {
    private int cmd = 68550;
    private String description = "tsdk_hang_up_attendee";
    private Param param = new Param();

    public TsdkHangUpAttendee(int confHandle, int userId) {
        this.param.confHandle = confHandle;
        this.param.userId = userId;
    }

    static class Param {
        private int confHandle;
        private int userId;

        Param() {
        }
    }
}

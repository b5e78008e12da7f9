/*
 * Acts as a TsdkCmdBase command object: at construction it packs a conference handle, user id and
 * broadcast flag into a nested Param, alongside a fixed command code and description string.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkBroadcastAttendee implements TsdkCmdBase {
    private int cmd = 68556;
    private String description = "tsdk_broadcast_attendee";
    private TsdkBroadcastAttendee.Param param = new TsdkBroadcastAttendee.Param();

    public TsdkBroadcastAttendee(int confHandle, int userId, int isBroadcast) {
        this.param.confHandle = confHandle;
        this.param.userId = userId;
        this.param.isBroadcast = isBroadcast;
    }

    static class Param {
        private int confHandle;
        private int userId;
        private int isBroadcast;

        Param() {
        }
    }
}

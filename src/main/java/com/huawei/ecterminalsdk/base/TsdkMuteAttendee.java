/*
 * Targets one attendee in one conference and carries an int mute flag, so muting and unmuting
 * share this command. All three values pass through unchecked.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkMuteAttendee implements TsdkCmdBase {
    private int cmd = 68552;
    private String description = "tsdk_mute_attendee";
    private Param param = new Param();

    public TsdkMuteAttendee(int confHandle, int userId, int isMute) {
        this.param.confHandle = confHandle;
        this.param.userId = userId;
        this.param.isMute = isMute;
    }

    static class Param {
        private int confHandle;
        private int userId;
        private int isMute;

        Param() {
        }
    }
}

/*
 * Wraps a conference ID in a command object that holds a fixed numeric code, a name string and a
 * nested Param carrying that ID.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkCancelConference implements TsdkCmdBase {
    private int cmd = 68627;

    private String description = "tsdk_cancel_conference";

    private Param param;

    public TsdkCancelConference(String confID) {
        this.param = new Param();
        this.param.confId = confID;
    }

    static class Param {
        private String confId;
    }
}

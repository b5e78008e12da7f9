/*
 * Command object for tsdk_set_handup under code 68553. The constructor copies the conference
 * handle, the hand-up flag and the user id unchanged into the nested Param.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSetHandup implements TsdkCmdBase {
    private int cmd = 68553;

    private String description = "tsdk_set_handup";

    static class Param
    {
        private int confHandle;
        private int isHandup;
        private int userId;
    }

    private Param param = new Param();

    public TsdkSetHandup(int confHandle, int isHandup, int userId)
    {
        param.confHandle = confHandle;
        param.isHandup = isHandup;
        param.userId = userId;
    }
}

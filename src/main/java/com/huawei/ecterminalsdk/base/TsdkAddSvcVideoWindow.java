/*
 * Native command for tsdk_add_svc_video_window. It carries the fixed cmd id and description, plus
 * a param that holds the call id and window list given to the constructor.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

public class TsdkAddSvcVideoWindow implements TsdkCmdBase {
    private int cmd = 67579;
    private String description = "tsdk_add_svc_video_window";
    private Param param = new Param();

    public TsdkAddSvcVideoWindow(int callId, ArrayList<TsdkSvcVideoWndInfo> windows) {
        this.param.callId = callId;
        // Keeps the caller's list by reference, so changes made to it afterwards are part of the
        // command.
        this.param.window = windows;
    }

    static class Param {
        private int callId;
        private ArrayList<TsdkSvcVideoWndInfo> window;
    }
}

/*
 * Builds the command that updates SVC video windows for one call, pairing a fixed code and name
 * with a Param.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

public class TsdkUpdateSvcVideoWindow implements TsdkCmdBase {
    private int cmd = 0x107FD;
    private String description = "tsdk_update_svc_video_window";

    private TsdkUpdateSvcVideoWindow.Param param;

    public TsdkUpdateSvcVideoWindow(int callId, ArrayList<TsdkSvcVideoWndInfo> window) {
        this.param = new TsdkUpdateSvcVideoWindow.Param();
        this.param.callId = callId;
        // The list reference is stored as passed, so later edits by the caller show through here.
        this.param.window = window;
    }

    static class Param {
        private int callId;
        private ArrayList<TsdkSvcVideoWndInfo> window;
    }
}

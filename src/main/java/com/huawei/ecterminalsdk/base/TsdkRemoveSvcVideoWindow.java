/*
 * Builds a command to remove SVC video windows for a call, keeping the call id and window list in
 * its Param.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

/**
 * 移除SVC视频窗口
 */
public class TsdkRemoveSvcVideoWindow implements TsdkCmdBase {

    public TsdkRemoveSvcVideoWindow(int callId, ArrayList<TsdkSvcVideoWndInfo> window) {
        this.param.callId = callId;
        // The list is stored by reference, so later changes the caller makes to it show up in this
        // command.
        this.param.window = window;
    }

    /**
     * 指令
     */
    private int cmd = 67580;

    /**
     * 指令行为标记
     */
    private String description = "tsdk_remove_svc_video_window";

    /**
     * 输入参数
     */
    private Param param = new Param();

    static class Param {

        /**
         * 通话id
         */
        private int callId;
        /**
         * 视频窗口信息
         */
        private ArrayList<TsdkSvcVideoWndInfo> window;


    }
}

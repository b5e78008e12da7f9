/*
 * Command object for tsdk_set_display_rotation under code 67570, carrying a call id, a rotation
 * value and a window type index.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSetDisplayRotation implements TsdkCmdBase {

    private int cmd = 67570;

    private String description = "tsdk_set_display_rotation";

    static class Param {
        private int displayRotation;
        private int callId;
        private int windowType;
    }

    private Param param = new Param();

    public TsdkSetDisplayRotation(int callId, int displayRotation, TsdkVideoWndType videoWndType){
        param.callId = callId;
        param.displayRotation = displayRotation;
        // A null window type leaves windowType at the int default 0 instead of throwing.
        if(videoWndType != null){
            param.windowType = videoWndType.getIndex();
        }
    }
}

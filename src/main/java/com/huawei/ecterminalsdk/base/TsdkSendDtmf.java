/*
 * Builds a send-DTMF command for a call, turning the TsdkDtmfTone into its index for the Param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 发送DTMF
 */
public class TsdkSendDtmf implements TsdkCmdBase {

    public TsdkSendDtmf(int callId, TsdkDtmfTone tone) {
        this.param.callId = callId;
        // With a null tone the index is skipped and param.tone stays at its default 0.
        if (null != tone) {
            this.param.tone = tone.getIndex();
        }
    }

    /**
     * 指令
     */
    private int cmd = 67540;

    /**
     * 指令行为标记
     */
    private String description = "tsdk_send_dtmf";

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
         * 按键音
         */
        private int tone;
    }
}

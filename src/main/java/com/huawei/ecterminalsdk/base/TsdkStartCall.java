/*
 * Command object for tsdk_start_call under code 67537, carrying a callee number, a video flag and
 * a display name. It also defines a Response shape that holds a result code and a call id.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkStartCall implements TsdkCmdBase {
    private int cmd = 67537;

    private String description = "tsdk_start_call";

    static class Param
    {
        private String calleeNumber;

        private int isVideo;

        private String calleeName;
    }

    private Param param = new Param();

    public TsdkStartCall(String callee, int isVideo, String displayName )
    {
        param.calleeNumber = callee;
        param.isVideo = isVideo;
        param.calleeName = displayName;
    }

    /**
     * Response is a non-static inner class, so creating one directly needs an enclosing
     * TsdkStartCall instance.
     */
    public class Response {
        public int result;
        public RspParam param;
        public class RspParam {
            public int callId;
        }
    }
}

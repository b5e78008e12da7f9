// Stand-in for the conference SDK's Java layer (class TsdkJoinConference), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Joins a conference by access number, as the terminal joinNumber, with video if isVideo is 1.
 */
public class TsdkJoinConference implements TsdkCmdBase {
    private int cmd = 68610;

    private String description = "tsdk_join_conference";

    private Param param = new Param();

    public TsdkJoinConference(String joinNumber, int isVideo, TsdkConfJoinParam confJoinParam) {
        param.joinNumber = joinNumber;
        param.isVideo = isVideo;
        param.confJoinParam = confJoinParam;
    }

    static class Param {
        private String joinNumber;
        private int isVideo;
        private TsdkConfJoinParam confJoinParam;
    }

    /**
     * Reply shape: result plus param.callId, the id of the call that carries the conference.
     */
    public static class Response {
        public int result;
        public RspParam param;

        public static class RspParam {
            public int callId;
        }
    }
}

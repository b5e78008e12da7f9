// Stand-in for the conference SDK's Java layer (class TsdkQueryConferenceList), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Queries the list of conferences.
 */
public class TsdkQueryConferenceList implements TsdkCmdBase {
    private int cmd = 68612;

    private String description = "tsdk_query_conference_list";

    private Param param = new Param();

    public TsdkQueryConferenceList(TsdkQueryConfListReq queryConfListReq) {
        param.queryConfListReq = queryConfListReq;
    }

    static class Param {
        private TsdkQueryConfListReq queryConfListReq;
    }
}

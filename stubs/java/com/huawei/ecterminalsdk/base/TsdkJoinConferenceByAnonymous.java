// Stand-in for the conference SDK's Java layer (class TsdkJoinConferenceByAnonymous), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Joins a conference without signing in.
 */
public class TsdkJoinConferenceByAnonymous implements TsdkCmdBase {
    private int cmd = 68613;

    private String description = "tsdk_join_conference_by_anonymous";

    private Param param = new Param();

    public TsdkJoinConferenceByAnonymous(TsdkConfAnonymousJoinParam confAnonymousJoinParam) {
        param.confAnonymousJoinParam = confAnonymousJoinParam;
    }

    static class Param {
        private TsdkConfAnonymousJoinParam confAnonymousJoinParam;
    }
}

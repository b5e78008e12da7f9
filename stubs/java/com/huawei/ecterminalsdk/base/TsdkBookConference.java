// Stand-in for the conference SDK's Java layer (class TsdkBookConference), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Books a conference.
 */
public class TsdkBookConference implements TsdkCmdBase {
    private int cmd = 68611;

    private String description = "tsdk_book_conference";

    private Param param = new Param();

    public TsdkBookConference(TsdkBookConfInfo bookConfInfo) {
        param.bookConfInfo = bookConfInfo;
    }

    static class Param {
        private TsdkBookConfInfo bookConfInfo;
    }
}

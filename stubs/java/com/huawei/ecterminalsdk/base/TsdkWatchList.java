// Stand-in for the conference SDK's Java layer (class TsdkWatchList), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * One watched SVC attendee and the label of its stream.
 */
public class TsdkWatchList {
    private int userId;
    private int lableId;

    public int getUserId() {
        return userId;
    }

    public int getLableId() {
        return lableId;
    }

    @Override
    public String toString() {
        return "TsdkWatchList{userId=" + userId +
                ", lableId=" + lableId + "}";
    }
}

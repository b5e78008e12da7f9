// Stand-in for the conference SDK's Java layer (class TsdkWatchSvcAttendees), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * An SVC attendee to watch, the size to watch it at and the label to show it on.
 */
public class TsdkWatchSvcAttendees {
    private int userId;
    private int width;
    private int height;
    private int lableId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLableId(int lableId) {
        this.lableId = lableId;
    }

    @Override
    public String toString() {
        return "TsdkWatchSvcAttendees{userId=" + userId +
                ", width=" + width +
                ", height=" + height +
                ", lableId=" + lableId + "}";
    }
}

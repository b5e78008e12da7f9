/*
 * Records a video view refresh as two ints, taken through getIndex from a TsdkVideoViewType and a
 * TsdkVideoViewRefreshEvent. The setters take the enum types, while the getters return the stored
 * ints.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkVideoViewRefresh {
    private int viewType;
    private int event;

    public TsdkVideoViewRefresh() {
    }

    public TsdkVideoViewRefresh(TsdkVideoViewType viewType, TsdkVideoViewRefreshEvent event) {
        // A null argument throws NullPointerException here, as in the setters.
        this.viewType = viewType.getIndex();
        this.event = event.getIndex();
    }

    public int getViewType() {
        return this.viewType;
    }

    public void setViewType(TsdkVideoViewType viewType) {
        this.viewType = viewType.getIndex();
    }

    public int getEvent() {
        return this.event;
    }

    public void setEvent(TsdkVideoViewRefreshEvent event) {
        this.event = event.getIndex();
    }

    @Override
    public String toString() {
        return "TsdkVideoViewRefresh{" + "viewType=" + this.viewType + ", event=" + this.event + '}';
    }
}

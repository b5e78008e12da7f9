/*
 * Describes one video window: its index, a render value, display mode, a reference count, session
 * id, on-screen coordinates, a start image path and a window type. Display mode and window type
 * arrive as TsdkVideoWndDisplayMode and TsdkVideoWndType and are stored as ints through getIndex,
 * which is what the getters return; the other fields are stored as given.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkVideoWndInfo {
    private int index;
    private int render;
    private int displayMode;
    private int refCount;
    private TsdkCoordinateInfo coordinate;
    private int sessionId;
    private String startImageFilePath;
    private int videoWndType;

    public TsdkVideoWndInfo() {
    }

    /**
     * Argument order differs from field order: sessionId comes before coordinate, and the window
     * type is last. A null displayMode or wndType throws NullPointerException on getIndex.
     */
    public TsdkVideoWndInfo(int index, int render, TsdkVideoWndDisplayMode displayMode, int refCount, int sessionId,
                            TsdkCoordinateInfo coordinate, String startImageFilePath, TsdkVideoWndType wndType) {
        this.index = index;
        this.render = render;
        this.displayMode = displayMode.getIndex();
        this.refCount = refCount;
        this.sessionId = sessionId;
        // The coordinate object is kept by reference, so later changes the caller makes to it show
        // through this window info.
        this.coordinate = coordinate;
        this.startImageFilePath = startImageFilePath;
        this.videoWndType = wndType.getIndex();
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRender() {
        return this.render;
    }

    public void setRender(int render) {
        this.render = render;
    }

    public int getDisplayMode() {
        return this.displayMode;
    }

    public void setDisplayMode(TsdkVideoWndDisplayMode displayMode) {
        this.displayMode = displayMode.getIndex();
    }

    public int getRefCount() {
        return this.refCount;
    }

    public void setRefCount(int refCount) {
        this.refCount = refCount;
    }

    public int getSessionId() { return this.sessionId; }

    public void setSessionId(int sessionId) { this.sessionId = sessionId; }

    public TsdkCoordinateInfo getCoordinate() {
        return this.coordinate;
    }

    public void setCoordinate(TsdkCoordinateInfo coordinate) {
        this.coordinate = coordinate;
    }

    public String getStartImageFilePath() {
        return this.startImageFilePath;
    }

    public void setStartImageFilePath(String startImageFilePath) {
        this.startImageFilePath = startImageFilePath;
    }

    public int getVideoWndType() {
        return this.videoWndType;
    }

    public void setVideoWndType(TsdkVideoWndType wndType) {
        this.videoWndType = wndType.getIndex();
    }

    @Override
    public String toString() {
        // coordinate is printed through its own toString only when it is non-null; sessionId and
        // startImageFilePath are left out of the output.
        return "TsdkVideoWndInfo{" + "index=" + index + ", render=" + render + ", displayMode=" + displayMode
                + ", refCount=" + refCount + ", coordinate=" + (coordinate == null ? "null" : coordinate.toString())
                + ", videoWndType=" + videoWndType + '}';
    }
}

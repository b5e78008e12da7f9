/*
 * Describes how a video window is rendered by storing display, render and mirror settings as int
 * indexes. The constructor and setters take TsdkVideoWndDisplayMode, TsdkVideoWndType and
 * TsdkVideoWndMirrorType values and turn them into ints with getIndex, while the getters return
 * those ints.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkVideoRenderInfo {
    private int displayType;
    private int renderType;
    private int mirrorType;

    public TsdkVideoRenderInfo() {
    }

    public TsdkVideoRenderInfo(TsdkVideoWndDisplayMode displayType, TsdkVideoWndType renderType, TsdkVideoWndMirrorType mirrorType) {
        // Each getIndex call dereferences its argument, so passing null for any of the three
        // throws NullPointerException; the setters behave the same way.
        this.displayType = displayType.getIndex();
        this.renderType = renderType.getIndex();
        this.mirrorType = mirrorType.getIndex();
    }

    public int getDisplayType() {
        return this.displayType;
    }

    public void setDisplayType(TsdkVideoWndDisplayMode displayType) {
        this.displayType = displayType.getIndex();
    }

    public int getRenderType() {
        return this.renderType;
    }

    public void setRenderType(TsdkVideoWndType renderType) {
        this.renderType = renderType.getIndex();
    }

    public int getMirrorType() {
        return this.mirrorType;
    }

    public void setMirrorType(TsdkVideoWndMirrorType mirrorType) {
        this.mirrorType = mirrorType.getIndex();
    }

    @Override
    public String toString() {
        return "TsdkVideoRenderInfo{" + "displayType=" + displayType + ", renderType=" + renderType + ", mirrorType="
                + mirrorType + '}';
    }
}

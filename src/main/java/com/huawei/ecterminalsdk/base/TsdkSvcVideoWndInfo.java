/*
 * Holds six int values for one SVC video window: ulRender, ulLable, ulWidth, ulHeight, bSharpness
 * and ulMaxBandwidth. Each has a plain getter and setter, and toString prints all six.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSvcVideoWndInfo {
    private int ulRender;
    private int ulLable;
    private int ulWidth;
    private int ulHeight;
    private int bSharpness;
    private int ulMaxBandwidth;

    public int getUlRender() {
        return ulRender;
    }

    public void setUlRender(int ulRender) {
        this.ulRender = ulRender;
    }

    public int getUlLable() {
        return ulLable;
    }

    public void setUlLable(int ulLable) {
        this.ulLable = ulLable;
    }

    public int getUlWidth() {
        return ulWidth;
    }

    public void setUlWidth(int ulWidth) {
        this.ulWidth = ulWidth;
    }

    public int getUlHeight() {
        return ulHeight;
    }

    public void setUlHeight(int ulHeight) {
        this.ulHeight = ulHeight;
    }

    /**
     * The accessor names keep the field's lower-case b, as getbSharpness and setbSharpness, so
     * callers must use exactly these names.
     */
    public int getbSharpness() {
        return bSharpness;
    }

    public void setbSharpness(int bSharpness) {
        this.bSharpness = bSharpness;
    }

    public int getUlMaxBandwidth() {
        return ulMaxBandwidth;
    }

    public void setUlMaxBandwidth(int ulMaxBandwidth) {
        this.ulMaxBandwidth = ulMaxBandwidth;
    }

    @Override
    public String toString() {
        // Every field is an int, so each value prints as a number and there is no null case. For
        // example, a 1280 by 720 window gives ulWidth=1280, ulHeight=720.
        return "TsdkSvcVideoWndInfo{" +
                "ulRender=" + ulRender +
                ", ulLable=" + ulLable +
                ", ulWidth=" + ulWidth +
                ", ulHeight=" + ulHeight +
                ", bSharpness=" + bSharpness +
                ", ulMaxBandwidth=" + ulMaxBandwidth +
                "}";
    }

}

/*
 * Plain holder for the settings of one SVC video window: render, lable, width, height, a sharpness
 * flag and a maximum bandwidth. Every field is an int that the setters store unchecked, and
 * toString prints all of them.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkAllSvcWndInfoBean {
    private int render;
    private int lable;
    private int width;
    private int height;
    /**
     * Flag kept as an int, not a boolean, so values other than 0 and 1 are stored as given.
     */
    private int isSharpness;
    private int maxBandwidth;

    public int getRender() {
        return render;
    }

    public void setRender(int render) {
        this.render = render;
    }

    public int getLable() {
        return lable;
    }

    public void setLable(int lable) {
        this.lable = lable;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getIsSharpness() {
        return isSharpness;
    }

    public void setIsSharpness(int isSharpness) {
        this.isSharpness = isSharpness;
    }

    public int getMaxBandwidth() {
        return maxBandwidth;
    }

    public void setMaxBandwidth(int maxBandwidth) {
        this.maxBandwidth = maxBandwidth;
    }

    @Override
    public String toString() {
        // Prints every field as it is, with no filtering through TsdkLogHelper.
        return "TsdkAllSvcWndInfoBean{" +
            "render=" + render +
            ", lable=" + lable +
            ", width=" + width +
            ", height=" + height +
            ", isSharpness=" + isSharpness +
            ", maxBandwidth=" + maxBandwidth +
            '}';
    }
}

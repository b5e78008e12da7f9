// Stand-in for the conference SDK's media engine (class DeviceLayerCapabilityInfo), written from its callers.
package com.huawei.videoengine;

/**
 * One capture mode of a camera (size, pixel format, highest frame rate); DeviceLayerDevInfo hands a
 * list of them to the engine.
 */
public class DeviceLayerCapabilityInfo {
    private int width;

    private int height;

    private Integer format;

    private int fps;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFormat(Integer format) {
        this.format = format;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    @Override
    public String toString() {
        return "DeviceLayerCapabilityInfo{width=" + width + ", height=" + height + ", format=" + format + ", fps="
                + fps + "}";
    }
}

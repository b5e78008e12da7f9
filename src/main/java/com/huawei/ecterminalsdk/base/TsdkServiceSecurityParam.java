/*
 * Holds the media SRTP mode and BFCP transport mode as ints.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 服务加密参数类
 */
public class TsdkServiceSecurityParam {

    /**
     * 媒体SRTP模式
     */
    private int mediaSrtpMode;

    /**
     * BFCP传输方式
     */
    private int bfcpTransportMode;

    public int getMediaSrtpMode() {
        return mediaSrtpMode;
    }

    /**
     * Takes the TsdkMediaSrtpMode enum but stores only its index, so getMediaSrtpMode returns an
     * int; a null argument throws NullPointerException.
     */
    public void setMediaSrtpMode(TsdkMediaSrtpMode mediaSrtpMode) {
        this.mediaSrtpMode = mediaSrtpMode.getIndex();
    }

    public int getBfcpTransportMode() {
        return bfcpTransportMode;
    }

    /**
     * bfcpTransportMode is taken as a raw int, with no enum conversion.
     */
    public void setBfcpTransportMode(int bfcpTransportMode) {
        this.bfcpTransportMode = bfcpTransportMode;
    }

    @Override
    public String toString() {
        return "TsdkServiceSecurityParam{" +
                "mediaSrtpMode=" + mediaSrtpMode +
                ", bfcpTransportMode=" + bfcpTransportMode +
                '}';
    }
}

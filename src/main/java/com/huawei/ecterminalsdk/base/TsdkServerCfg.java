/*
 * Keeps a server address and port as a bare mutable pair.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 服务器配置
 */
public class TsdkServerCfg {

    private String acServerAddr;

    private int ulServerPort;

    public String getAcServerAddr() {
        return acServerAddr;
    }

    public void setAcServerAddr(String acServerAddr) {
        this.acServerAddr = acServerAddr;
    }

    public int getUlServerPort() {
        return ulServerPort;
    }

    public void setUlServerPort(int ulServerPort) {
        this.ulServerPort = ulServerPort;
    }

    @Override
    public String toString() {
        // Both values, including the int port, go through TsdkLogHelper.sensitiveInfoFilter before
        // printing, so the logged form is whatever its get() yields.
        return "TsdkServerCfg{" +
                "acServerAddr='" + TsdkLogHelper.sensitiveInfoFilter(acServerAddr).get() + '\'' +
                ", ulServerPort=" + TsdkLogHelper.sensitiveInfoFilter(ulServerPort).get() +
                '}';
    }
}

/*
 * Pairs an IP version code with an address string; neither is checked against the other, and with
 * no toString defined, logging prints Object's default form.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 服务器地址
 */
public class TsdkServerAddr {

    // IP版本，ipv4或ipv6
    private int enIpVer;

    // 服务器IP地址
    private String ipAddr;

    public TsdkServerAddr() {
    }

    public TsdkServerAddr(int enIpVer, String ipAddr) {
        this.enIpVer = enIpVer;
        this.ipAddr = ipAddr;
    }

    public int getEnIpVer() {
        return enIpVer;
    }

    public void setEnIpVer(int enIpVer) {
        this.enIpVer = enIpVer;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

}

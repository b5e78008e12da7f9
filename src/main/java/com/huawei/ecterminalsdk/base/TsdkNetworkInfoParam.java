/*
 * Holds the server address, SIP transport mode and the SIP and HTTPS port numbers as a plain
 * mutable bean, read and written through paired getters and setters with no checks on any value.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 服务器参数
 */
public class TsdkNetworkInfoParam {

    // 服务器IP或域名
    private String serverAddr;

    // sip协议类型
    private int sipTransportMode;

    // sip信令服务器端口
    private int sipServerPort;

    // https服务器端口
    private int httpsServerPort;

    public String getServerAddr() {
        return serverAddr;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public int getSipTransportMode() {
        return sipTransportMode;
    }

    public void setSipTransportMode(int sipTransportMode) {
        this.sipTransportMode = sipTransportMode;
    }

    public int getSipServerPort() {
        return sipServerPort;
    }

    public void setSipServerPort(int sipServerPort) {
        this.sipServerPort = sipServerPort;
    }

    public int getHttpsServerPort() {
        return httpsServerPort;
    }

    public void setHttpsServerPort(int httpsServerPort) {
        this.httpsServerPort = httpsServerPort;
    }

    @Override
    public String toString() {
        // serverAddr and both int ports pass through TsdkLogHelper.sensitiveInfoFilter and print
        // whatever its get() returns, while sipTransportMode prints raw; a new field that could
        // identify the server should take the same route.
        return "TsdkNetworkInfoParam{" +
                "serverAddr='" + TsdkLogHelper.sensitiveInfoFilter(serverAddr).get() + '\'' +
                ", sipTransportMode=" + sipTransportMode +
                ", sipServerPort=" + TsdkLogHelper.sensitiveInfoFilter(sipServerPort).get() +
                ", httpsServerPort=" + TsdkLogHelper.sensitiveInfoFilter(httpsServerPort).get() +
                '}';
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkLocalAddress), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The local IP address the engine binds to.
 */
public class TsdkLocalAddress {
    private String ipAddress;

    public TsdkLocalAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}

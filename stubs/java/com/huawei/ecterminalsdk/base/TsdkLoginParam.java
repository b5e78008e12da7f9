// Stand-in for the conference SDK's Java layer (class TsdkLoginParam), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * What signing in needs: account, password and the server to use.
 */
public class TsdkLoginParam {
    private String userName;
    private String password;
    private String serverAddr;
    private int serverPort;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * The password is left out.
     */
    @Override
    public String toString() {
        return "TsdkLoginParam{userName=" + TsdkLogHelper.sensitiveInfoFilter(userName).get() + ", serverAddr="
                + serverAddr + ", serverPort=" + serverPort + "}";
    }
}

package com.ralreria.mobilemeetingmgr.data.bean;

/**
 * Conference platform part of UserInfo (JSON "softTerminalInfo"): the server the conference SDK
 * logs in to, the SMC account it logs in with and the terminal number. The port is kept as a
 * string, as the server sends it.
 */
public class Platform {
    private String ip;
    private String httpPort;
    private String smcUserName;
    private String smcPassword;
    private String termId;

    public String getIp() {
        return ip;
    }

    public String getHttpPort() {
        return httpPort;
    }

    public String getSmcUserName() {
        return smcUserName;
    }

    public String getSmcPassword() {
        return smcPassword;
    }

    public String getTermId() {
        return termId;
    }
}

/*
 * Mutable bean for a callto-style call: a call number and password plus routing strings, all
 * unchecked, with unset fields left null. Per the field notes, protocol "1" and an RMX SMCType
 * switch which routing fields apply; this class only stores them and neither checks nor applies
 * those rules.
 */
package com.ralreria.commonlib.data.bean.callto;

import com.ralreria.commonlib.data.bean.common.BaseCallToParams;

/**
 * <pre>
 *     desc   : Poly(callto:)呼叫参数
 * </pre>
 */
public class PolyCallToParams extends BaseCallToParams {
    private String callNumber;
    private String password;
    private String protocol;//"1"时使用serverUrl##gkprefix呼叫
    private String serverUrl;
    private String gkprefix;
    /**
     * The upper-case field name is kept as spelled, so Gson's default field naming would write and
     * read the JSON key SMCType; renaming the field changes that key.
     */
    private String SMCType;//RMX时使用routingName
    private String routingName;

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getGkprefix() {
        return gkprefix;
    }

    public void setGkprefix(String gkprefix) {
        this.gkprefix = gkprefix;
    }

    public String getSMCType() {
        return SMCType;
    }

    public void setSMCType(String SMCType) {
        this.SMCType = SMCType;
    }

    public String getRoutingName() {
        return routingName;
    }

    public void setRoutingName(String routingName) {
        this.routingName = routingName;
    }
}

// Stand-in for the conference SDK's Java layer (class TsdkTerminalLocalName), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The name this terminal shows to others.
 */
public class TsdkTerminalLocalName {
    private String localName;

    public void setLocalName(String localName) {
        this.localName = localName;
    }
}

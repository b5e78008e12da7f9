/*
 * Serializable holder for one MfaMethod, so lists of them can travel inside a Bundle.
 */
package com.drabera.sdk.verify.bean;

import java.io.Serializable;

public class AppVerifyStrategyMethod implements Serializable {
    private MfaMethod method;

    public MfaMethod getMethod() {
        return method;
    }

    public void setMethod(MfaMethod method) {
        this.method = method;
    }
}

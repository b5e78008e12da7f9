/*
 * There are no getters or setters, so the three values are given only through the constructor and
 * cannot be changed through this class.
 */
package com.drabera.sdk.user.params;

import com.drabera.sdk.core.params.BaseParam;

/**
 * 解锁审计日志参数
 */
public class WriteAuditParam extends BaseParam {

    private String username;
    private String accountName;
    private String sdkTicket;

    public WriteAuditParam(String username, String accountName, String sdkTicket) {
        this.username = username;
        this.accountName = accountName;
        this.sdkTicket = sdkTicket;
    }
}

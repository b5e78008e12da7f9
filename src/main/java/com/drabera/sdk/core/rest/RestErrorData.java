package com.drabera.sdk.core.rest;

/**
 * The data of a failed reply, e.g. {"code":"E1","errorMsg":"bad password"}.
 */
public class RestErrorData {

    private String code;
    private String errorMsg;

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

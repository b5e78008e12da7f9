/*
 * Mutable SdkError for codes outside the fixed enum, filled through the two-argument constructor
 * or through setters after the empty one; code and message stay null until set.
 */
package com.drabera.sdk.core.error;

public class SdkErrorImpl implements SdkError {

    private String code;

    private String msg;


    public SdkErrorImpl() {
    }

    public SdkErrorImpl(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}

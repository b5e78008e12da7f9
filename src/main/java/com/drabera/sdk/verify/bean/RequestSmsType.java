package com.drabera.sdk.verify.bean;

/**
 * 短信验证码类型
 */
public enum RequestSmsType {

    //绑定手机请求短信验证码
    bind,
    //登录时如果手机需要验证请求短信验证码
    verify

}

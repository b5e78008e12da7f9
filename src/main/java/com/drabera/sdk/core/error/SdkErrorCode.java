/*
 * Fixed set of SDK errors, each pairing a code from CLIENT-SDK-ERROR-1001 to 1010 with a message
 * returned by getMsg. SdkException.convertToError returns NO_NET and TIME_OUT for matching remote
 * codes and ERROR for exceptions that are neither remote nor SDK ones. It also uses ERROR's
 * message when a remote failure carries none.
 */
package com.drabera.sdk.core.error;

public enum  SdkErrorCode implements SdkError{
    CLIENTKEY_LOAD_FAIL("CLIENT-SDK-ERROR-1001","clientKey配置读取失败"),
    CLIENTKEY_NOT_EXTIS("CLIENT-SDK-ERROR-1002","clientKey不能为空"),
    APP_NOT_FOUND("CLIENT-SDK-ERROR-1003","未安装安全令"),
    REQUEST_PARAM_NOT_NULL("CLIENT-SDK-ERROR-1004","请求参数不能为空"),
    MFA_LIST_NOT_NULL("CLIENT-SDK-ERROR-1005","强认证列表不能为空"),
    RESULT_NOT_NULL("CLIENT-SDK-ERROR-1006","返回的结果不能为空"),
    CHECK_SMSCODE_FAIL("CLIENT-SDK-ERROR-1007","短信验证码校验失败"),

    ERROR("CLIENT-SDK-ERROR-1008","操作超时"),
    NO_NET("CLIENT-SDK-ERROR-1009","网络异常"),
    TIME_OUT("CLIENT-SDK-ERROR-1010","网络连接超时");
    ;

    private String code;

    private String msg;

    SdkErrorCode(String code, String msg) {
        this.code = code;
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

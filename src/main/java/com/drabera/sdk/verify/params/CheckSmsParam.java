/*
 * Pairs a mobile number with the SMS code to check. Both are plain mutable strings and are not
 * validated here.
 */
package com.drabera.sdk.verify.params;

import com.drabera.sdk.core.params.BaseParam;

/**
 * 校验短信验证码参数
 */
public class CheckSmsParam extends BaseParam {

    private String mobile;
    private String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

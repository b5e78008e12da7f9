/*
 * Carries only the mobile number the code is sent to; the setter accepts any value.
 */
package com.drabera.sdk.verify.params;

import com.drabera.sdk.core.params.BaseParam;

/**
 * 发送短信验证码参数
 */
public class SendSmsParam extends BaseParam {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

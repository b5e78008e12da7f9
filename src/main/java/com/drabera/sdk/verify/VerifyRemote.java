/*
 * Thin wrapper over the shared RestClient singleton: constructing it initializes that client with
 * the context, and each method sends a parameter map to a fixed path or reads the client key.
 */
package com.drabera.sdk.verify;

import android.content.Context;

import com.drabera.sdk.core.exception.SdkException;
import com.drabera.sdk.core.rest.RestClient;
import com.drabera.sdk.verify.params.CheckSmsParam;
import com.drabera.sdk.verify.params.SendSmsParam;

class VerifyRemote {

    public VerifyRemote(Context context) throws SdkException {
        RestClient.getInstance().init(context);
    }

    /**
     * 发送短信验证码
     */
    public void sendSms(SendSmsParam param) {
        RestClient.getInstance().request("/v1/sdk/mobile/common/sms", param.getParamMap(), Void.class);
    }

    /**
     * 验证短信验证码
     */
    public boolean checkSms(CheckSmsParam param) {
        // The response is requested as Boolean and unboxed, so the caller gets the server's
        // verdict directly.
        return (Boolean) RestClient.getInstance().request("/v1/sdk/mobile/common/sms/check", param.getParamMap(), Boolean.class);
    }

    public String getApiKey(){
        return RestClient.getInstance().getClientKey();
    }

}

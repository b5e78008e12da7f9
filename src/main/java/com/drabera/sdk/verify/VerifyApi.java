/*
 * Singleton entry point for the verification flows: init stores the context and builds a
 * VerifyRemote, which every call below depends on, so init must run first. verify hands an SSO
 * check to an external app through an explicit intent and reports nothing back itself; the outcome
 * arrives later as a broadcast. sendSmsToUser and checkSms check their parameters and call the
 * remote inside async work, with results handed to the given callback.
 */
package com.drabera.sdk.verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drabera.sdk.core.Constants;
import com.drabera.sdk.core.async.AbstractAsyncCallback;
import com.drabera.sdk.core.async.AsyncWork;
import com.drabera.sdk.core.error.SdkErrorCode;
import com.drabera.sdk.core.exception.SdkException;
import com.drabera.sdk.core.rest.RestApi;
import com.drabera.sdk.core.utils.Util;
import com.drabera.sdk.verify.params.CheckSmsParam;
import com.drabera.sdk.verify.params.SendSmsParam;
import com.drabera.sdk.verify.params.SsoVerifyParam;

public class VerifyApi extends RestApi {

    private static final VerifyApi instance = new VerifyApi();

    private VerifyApi(){

    }

    public static VerifyApi getInstance(){
        return instance;
    }

    private VerifyRemote remote ;

    /**
     * Must be called before any other method; each call replaces the context and the remote, and
     * VerifyActivity calls it during its own setup.
     */
    public void init(Context context){
        this.mContext = context;
        remote = new VerifyRemote(context);
    }
    /**
     * sso方式认证
     */
    public void verify(SsoVerifyParam param){
        // A true result from checkRequestParams means a required value is missing; that failure
        // goes straight to the shared login callback instead of being thrown.
        if(checkRequestParams(mContext,remote,param,param.getUsername(),param.getMfaMethod())){
            Constants.loginCallback.onFail(SdkErrorCode.REQUEST_PARAM_NOT_NULL);
            return;
        }
        String apiKey = remote.getApiKey();
        Bundle bundle = new Bundle();
        bundle.putString("apiKey",apiKey);
        bundle.putString("packageName",mContext.getPackageName());
        bundle.putString("userName",param.getUsername());
        bundle.putString("mfaMethod",param.getMfaMethod());
        bundle.putBoolean("isGreyTheme",param.isGrey());
        // The action together with setPackage limits delivery to one specific app, whose screen
        // reads these extras by their keys.
        Intent intent = new Intent("com.jingantech.sdk.sso.verify");
        intent.setPackage("com.jingantech.iam.mfa.android.app");
        intent.putExtras(bundle);
        Util.startActivity(mContext,intent);
    }

    /**
     * 发送验证短信
     */
    public void sendSmsToUser(SendSmsParam smsParam, AbstractAsyncCallback<Void> callback){
        async(new AsyncWork(){

            @Override
            public Void onExecute() throws Exception {
                // Throwing inside onExecute stops the work before any SMS request is made; async
                // receives the exception along with the callback.
                if(checkRequestParams(remote,smsParam,smsParam.getMobile(),callback)){
                    throw new SdkException(SdkErrorCode.REQUEST_PARAM_NOT_NULL);
                }
                remote.sendSms(smsParam);
                return null;
            }
        },callback);

    }
    /**
     * 验证短信验证码
     */
    public void checkSms(CheckSmsParam checkParam,AbstractAsyncCallback<Boolean> callback){
        async(new AsyncWork(){

            @Override
            public Boolean onExecute() throws Exception {
                if(checkRequestParams(remote,checkParam,checkParam.getMobile(),checkParam.getCode(),callback)){
                    throw new SdkException(SdkErrorCode.REQUEST_PARAM_NOT_NULL);
                }
                return remote.checkSms(checkParam);
            }
        },callback);
    }

}
